/*
 * Handles a click in one of three ways picked by the mode fixed at construction: mode 0 closes the
 * download screen, mode 1 closes the home screen's exit dialog, and every other value selects the
 * third premium plan and starts buying it. The held activity is cast on each click to the screen
 * type its mode expects, so a mode paired with another activity fails with ClassCastException when
 * tapped, not when built.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.elvario.storysaverandreelsdownloader.R;
import com.elvario.storysaverandreelsdownloader.ui.DownloadActivity;
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity;
import databinding.PremiumBinding;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Picks the branch in onClick; every value other than 0 and 1 falls to the premium branch.
     */
    public final int mode;

    public ActivityClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                DownloadActivity downloadActivity = (DownloadActivity) activity;
                downloadActivity.finish();
                break;
            }
            case 1: {
                HomeActivity homeActivity = (HomeActivity) activity;
                homeActivity.dismissExitDialog();
                break;
            }
            default: {
                // Highlights the third plan option and starts its purchase
                PremiumActivity _this = (PremiumActivity) activity;
                PremiumBinding binding1 = _this.binding;
                if (binding1 == null) {
                    // Throws when the premium screen's binding is not yet assigned; the plain
                    // throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The first and second options get the outline background and the third the
                // selected one, so exactly one plan shows as chosen.
                View view = binding1.firstPlanOption;
                view.setBackground(ContextCompat.getDrawable(_this, R.drawable.edit_outline_bg));
                PremiumBinding binding2 = _this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.thirdPlanOption.setBackground(ContextCompat.getDrawable(_this, R.drawable.select_item_bg));
                PremiumBinding binding3 = _this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.secondPlanOption.setBackground(ContextCompat.getDrawable(_this, R.drawable.edit_outline_bg));
                try {
                    // A missing entry for thirdPlanKey fails the not-null check, and that or a
                    // failed cast is caught below and only logged, so the highlight stays but no
                    // purchase starts.
                    Object skuDetails = _this.skuDetailsList.get(_this.thirdPlanKey);
                    Intrinsics.checkNotNull(skuDetails);
                    _this.startPurchase((SkuDetails) skuDetails);
                } catch (Exception e) {
                    Log.e("Premium", String.valueOf(e.getMessage()));
                }
                break;
            }
        }
    }
}
