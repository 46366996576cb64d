/*
 * Interstitial ad listener that shows the ad stored in InterstitialAdHolder.interstitial on the
 * constructor's activity as soon as the SDK reports a load. Every other callback, including load
 * failure, clicks, show, close and video events, has an empty body, so nothing reacts to them.
 */
package ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

public final class InterstitialAutoShowListener implements ATInterstitialListener {

    public final Activity activity;

    public InterstitialAutoShowListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoaded() {
        // The isAdReady check keeps show from being called when a loaded callback arrives but the
        // shared ad has nothing to display.
        if(InterstitialAdHolder.interstitial.isAdReady()){
            InterstitialAdHolder.interstitial.show(activity);
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {

    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {

    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {

    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {

    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {

    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {

    }
}
