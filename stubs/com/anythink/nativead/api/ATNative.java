// Stand-in for the TopOn/AnyThink ad SDK's com.anythink.nativead.api.ATNative (not served): no network;
// makeAdRequest reports a plain CustomNativeAd loaded to the listener.
package com.anythink.nativead.api;

import android.content.ContentResolver;
import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {

    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Stored but never read, unlike the SDK, which applies these extras to the ad request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        // The app's own icon stands in for the ad image.
        String image = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/"
                + context.getApplicationInfo().icon;
        nativeAd = new NativeAd(new CustomNativeAd("Sample ad", "Native ad for placement " + placementId,
                "Install", image));
        listener.onNativeAdLoaded();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
