package app.ui.listeners;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elvario.storysaverandreelsdownloader.ui.SettingActivity;
import utils.StoreUtils;

/**
 * Ratings above 3 open the store page and lower ones show a thank-you toast. The alert is dismissed
 * either way, and unlike the home listener no isRateDone flag is written.
 */
public final class SettingRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final AlertDialog rateAlert;
    public final SettingActivity settingActivity;

    public SettingRatingListener(SettingActivity activity, AlertDialog alert) {
        this.settingActivity = activity;
        this.rateAlert = alert;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating > 3.0f) {
            StoreUtils.openAppPage(settingActivity);
        } else {
            Context context = settingActivity.getApplicationContext();
            Toast.makeText(context, "Thanks for the rating", Toast.LENGTH_SHORT).show();
        }
        rateAlert.dismiss();
    }
}
