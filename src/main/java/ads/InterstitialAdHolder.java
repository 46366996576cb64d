/*
 * Keeps ad objects, a layout container and a size in static fields, so code anywhere in the
 * process reads the same values. setup stores only the activity. Every other field keeps its
 * default of null or 0 until some caller assigns it, and nothing in this class clears them.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;

/**
 * Holds the ads shared between HomeActivity and HomeFragment: the interstitial, and the native ad
 * with the view it is rendered into, the container it goes in and its size.
 */
public final class InterstitialAdHolder {

    public static ATInterstitial interstitial;

    /** The activity the ads are shown in, set by setup. */
    public static Activity activity;

    public static RelativeLayout nativeContainer;

    public static ATNative atNative;

    public static ATNativeAdView nativeAdView;

    public static int adWidth;

    public static int adHeight;

    private InterstitialAdHolder() {
    }

    public static void setup(Activity activity) {
        InterstitialAdHolder.activity = activity;
    }
}
