// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.nativead.unitgroup.BaseNativeAd (not served): base type of native ads.
package com.anythink.nativead.unitgroup;

public abstract class BaseNativeAd {
}
