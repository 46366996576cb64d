package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;
import com.elvario.storysaverandreelsdownloader.R;
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens.
 *
 * <p>The {@code action} integer selects which behaviour to execute:
 * <ul>
 *   <li>0 = dismiss a dialog</li>
 *   <li>1 = HomeActivity exit button</li>
 *   <li>other = PremiumActivity plan selection</li>
 * </ul>
 */
public final class DialogActionClickListener implements View.OnClickListener {

    /** 0 = dismiss dialog, 1 = HomeActivity exit, other = PremiumActivity plan selection */
    public final int action;
    public final Object host;

    /**
     * host must match action: Dialog for 0, HomeActivity for 1, PremiumActivity otherwise.
     */
    public DialogActionClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Dialog dialog = (Dialog) host;
                dialog.dismiss();
                break;
            }
            case 1: {
                // HomeActivity: dismiss the exit dialog and close the app
                HomeActivity activity = (HomeActivity) host;
                activity.dismissExitDialog();
                // finishAffinity() finishes this activity and those below it in the task that
                // share its affinity.
                activity.finishAffinity();
                break;
            }
            default: {
                // PremiumActivity: highlight this plan and select its SKU
                PremiumActivity activity = (PremiumActivity) host;
                // firstPlan is always highlighted and the other two outlined, whichever view was
                // clicked.
                activity.binding.firstPlanOption.setBackground(ContextCompat.getDrawable(activity, R.drawable.select_item_bg));
                activity.binding.thirdPlanOption.setBackground(ContextCompat.getDrawable(activity, R.drawable.edit_outline_bg));
                activity.binding.secondPlanOption.setBackground(ContextCompat.getDrawable(activity, R.drawable.edit_outline_bg));
                try {
                    // Picks the first plan's SKU. An out-of-range index, a null entry or a wrong
                    // type throws and is only logged, leaving the highlight changed.
                    Object obj = activity.skuDetailsList.get(activity.firstPlanKey);
                    Intrinsics.checkNotNull(obj);
                    activity.startPurchase((SkuDetails) obj);
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null".
                    Log.e("Premium", String.valueOf(e.getMessage()));
                }
                break;
            }
        }
    }
}
