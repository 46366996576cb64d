// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.core.api.AdError (not served): the failure type its listeners receive.
package com.anythink.core.api;

public class AdError {
}
