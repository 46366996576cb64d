// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.nativead.api.NativeAd (not served): renderAdView runs the
// given renderer on its CustomNativeAd and puts the rendered view into the ad view.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {

    private final CustomNativeAd ad;

    public NativeAd(CustomNativeAd ad) {
        this.ad = ad;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        // networkFirmId is always 0 here, where the SDK passes the id of the network that served
        // the ad.
        View view = renderer.createView(adView.getContext(), 0);
        renderer.renderAdView(view, ad);
        adView.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        adView.addView(view);
    }
}
