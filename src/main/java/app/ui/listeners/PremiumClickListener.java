/*
 * Selects the second premium plan when tapped: its option gets the selected background, the other
 * two get the outline background, and the matching product details go to the premium screen's
 * startPurchase. A lookup or cast failure is logged under the "Premium" tag instead of crashing,
 * leaving the highlight in place.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.elvario.storysaverandreelsdownloader.R;
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity;
import databinding.PremiumBinding;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity premiumActivity;

    public PremiumClickListener(PremiumActivity activity) {
        this.premiumActivity = activity;
    }

    // Highlights the second plan option and starts its purchase
    @Override
    public final void onClick(View v) {
        PremiumActivity _this = premiumActivity;
        PremiumBinding binding1 = _this.binding;
        // Throws when the premium screen's binding is unset; the throw after it is never reached.
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding1.secondPlanOption;
        view.setBackground(ContextCompat.getDrawable(_this, R.drawable.select_item_bg));
        PremiumBinding binding2 = _this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.firstPlanOption.setBackground(ContextCompat.getDrawable(_this, R.drawable.edit_outline_bg));
        PremiumBinding binding3 = _this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.thirdPlanOption.setBackground(ContextCompat.getDrawable(_this, R.drawable.edit_outline_bg));
        try {
            // Looks the product up by secondPlanKey; a missing entry fails the not-null check and
            // lands in the catch below, so no purchase flow starts.
            Object skuDetails = _this.skuDetailsList.get(_this.secondPlanKey);
            Intrinsics.checkNotNull(skuDetails);
            _this.startPurchase((SkuDetails) skuDetails);
        } catch (Exception e) {
            Log.e("Premium", String.valueOf(e.getMessage()));
        }
    }
}
