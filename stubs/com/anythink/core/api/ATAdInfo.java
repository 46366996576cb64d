// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.core.api.ATAdInfo (not served): the ad info its listeners receive.
package com.anythink.core.api;

public class ATAdInfo {
}
