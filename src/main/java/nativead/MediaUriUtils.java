/*
 * Reads all its state from static fields of InterstitialAdHolder, so activity, atNative,
 * nativeAdView and nativeContainer must be set before the ad SDK calls onNativeAdLoaded; the
 * listener holds nothing itself.
 */
package nativead;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;

import ads.InterstitialAdHolder;
import ads.TopOnNativeAdRenderer;

/**
 * Network listener of the home screen's native ad: once loaded, the ad is rendered into the
 * holder's nativeAdView, which goes into nativeContainer at adWidth x adHeight. A failed load
 * leaves the area empty.
 */
public class MediaUriUtils implements ATNativeNetworkListener {

    @Override
    public void onNativeAdLoaded() {
        ATNativeAdView adView = InterstitialAdHolder.nativeAdView;
        // Fills the shared ad view with the loaded ad's content before it is placed.
        InterstitialAdHolder.atNative.getNativeAd().renderAdView(adView, new TopOnNativeAdRenderer(InterstitialAdHolder.activity));

        // The ad view is kept across activities, so it leaves its old container first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Clearing first keeps exactly one child, so a second load replaces the earlier ad instead
        // of stacking it.
        InterstitialAdHolder.nativeContainer.removeAllViews();
        InterstitialAdHolder.nativeContainer.addView(adView, new RelativeLayout.LayoutParams(InterstitialAdHolder.adWidth, InterstitialAdHolder.adHeight));
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {

    }
}
