/*
 * Success callback for the store's update info query: when a flexible update is available, it asks
 * the activity's update manager to start that flow with the activity as host.
 */
package update;

import android.content.IntentSender;
import android.util.Log;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the flexible update flow when the store reports an update that may be installed that way.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {

    public final HomeActivity activity;

    public UpdateInfoListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both checks are needed, because an available update may still not allow the flexible
        // type.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The result is delivered to the activity with the code that getUpdateRequestCode
                // returns.
                activity.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.getUpdateRequestCode());
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged; nothing retries it.
                Log.e("MY_APP", String.valueOf(e.getMessage()));
            }
        }
    }
}
