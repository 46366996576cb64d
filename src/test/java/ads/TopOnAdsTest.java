/*
 * Starts the home activity under Robolectric and checks the ad setup through
 * InterstitialAdHolder's static fields. A regular user gets the SDK app id, a shown interstitial
 * and one native ad in its container. A premium flag in preferences leaves every ad unset and the
 * area hidden.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATSDK;
import com.elvario.storysaverandreelsdownloader.R;
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopOnAdsTest {

    /**
     * The holder's fields are static and outlive a test, so each test starts from null ones.
     */
    @Before
    public void clearHolder() {
        InterstitialAdHolder.interstitial = null;
        InterstitialAdHolder.atNative = null;
        InterstitialAdHolder.nativeAdView = null;
        InterstitialAdHolder.nativeContainer = null;
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs tasks still queued on the main looper after setup, so posted ad work has finished
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nonPremiumUserSeesInterstitialAndNativeAd() {
        HomeActivity activity = start();
        assertEquals(activity.getString(R.string.TopOnAppID), ATSDK.appId);

        assertEquals(View.VISIBLE, activity.binding.nativeAdArea.getVisibility());
        assertEquals(activity.getString(R.string.TopOnInterstitial_FBUNITY), InterstitialAdHolder.interstitial.placementId);
        assertTrue(InterstitialAdHolder.interstitial.shown);

        ViewGroup container = activity.findViewById(R.id.mytopon_native);
        // Exactly one child: the holder's ad view, sized by adWidth and adHeight, both positive.
        assertEquals(1, container.getChildCount());
        View adView = container.getChildAt(0);
        assertSame(InterstitialAdHolder.nativeAdView, adView);
        assertEquals(InterstitialAdHolder.adWidth, adView.getLayoutParams().width);
        assertEquals(InterstitialAdHolder.adHeight, adView.getLayoutParams().height);
        assertTrue(InterstitialAdHolder.adWidth > 0 && InterstitialAdHolder.adHeight > 0);
        // These are the renderer's texts for the loaded ad, with the native placement string in
        // the description.
        assertEquals("Sample ad", ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Native ad for placement " + activity.getString(R.string.TopOnNative),
                ((TextView) adView.findViewById(R.id.native_ad_desc)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.native_ad_install_btn)).getText().toString());
    }

    @Test
    public void premiumUserGetsNoAds() {
        // commit writes synchronously, so the flag is stored before the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("sub", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).commit();
        HomeActivity activity = start();

        assertEquals(View.GONE, activity.binding.nativeAdArea.getVisibility());
        // Neither ad object is created for a premium user, and the container stays empty.
        assertNull(InterstitialAdHolder.interstitial);
        assertNull(InterstitialAdHolder.atNative);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.mytopon_native)).getChildCount());
    }
}
