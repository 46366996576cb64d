// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.interstitial.api.ATInterstitial (not served): no network;
// load() reports loaded to the listener, show() marks the ad shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

public class ATInterstitial {

    public final Context context;
    public final String placementId;
    public ATInterstitialListener listener;
    public boolean loaded;
    public boolean shown;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        if (listener != null) {
            listener.onInterstitialAdLoaded();
        }
    }

    public boolean isAdReady() {
        return loaded && !shown;
    }

    /**
     * Calls no listener method, unlike the SDK, which reports the ad as shown and then closed.
     */
    public void show(Activity activity) {
        shown = true;
    }
}
