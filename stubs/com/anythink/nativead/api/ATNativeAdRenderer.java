// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.nativead.api.ATNativeAdRenderer (not served).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.BaseNativeAd;

public interface ATNativeAdRenderer<T extends BaseNativeAd> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
