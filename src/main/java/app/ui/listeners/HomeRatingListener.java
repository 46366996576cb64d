/*
 * Answers a star rating with the store page or a toast, then records the rating as done and closes
 * the exit dialog through the home screen's dismissExitDialog.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RatingBar;
import android.widget.Toast;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import utils.StoreUtils;

/**
 * Ratings above 3 open the store page and lower ones only show a thank-you toast. Both paths then
 * record isRateDone and close the exit dialog.
 */
public final class HomeRatingListener implements RatingBar.OnRatingBarChangeListener {
    /**
     * Supplies both the preference editor and the dialog this listener closes.
     */
    public final HomeActivity activity;

    public HomeRatingListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Strict comparison: 3.5 or 4.0 opens the store, while exactly 3.0 takes the toast branch.
        // fromUser is not read, so a rating set from code is handled the same way.
        if (rating > 3.0f) {
            StoreUtils.openAppPage(activity);
            SharedPreferences.Editor preference = activity.preferenceEditor;
            // Throws if the home screen has not set up the editor; dismissal comes last, so the
            // dialog then stays open.
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceEditor");
                throw null;
            }
            preference.putBoolean("isRateDone", true);
            SharedPreferences.Editor preference1 = activity.preferenceEditor;
            if (preference1 != null) {
                // apply commits the staged flag and writes it to disk in the background, so the
                // click is not blocked.
                preference1.apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceEditor");
                throw null;
            }
        } else {
            Context context = activity.getApplicationContext();
            Toast.makeText(context, "Thanks for the rating", Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor preference = activity.preferenceEditor;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceEditor");
                throw null;
            }
            preference.putBoolean("isRateDone", true);
            SharedPreferences.Editor preference1 = activity.preferenceEditor;
            if (preference1 != null) {
                preference1.apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceEditor");
                throw null;
            }
        }
        // Runs after either branch, once the flag is committed.
        activity.dismissExitDialog();
    }
}
