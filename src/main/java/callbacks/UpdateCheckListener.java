/*
 * Receives the AppUpdateInfo of a successful update check and acts only when installStatus is
 * DOWNLOADED, asking the activity to show its restart snackbar. Every other status, such as still
 * downloading, installing or failed, passes through with nothing shown.
 */
package callbacks;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * On resume: when an update has been downloaded, offers to restart with it.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {

    public final int mode;
    public final HomeActivity activity;

    public UpdateCheckListener(int mode, HomeActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateDownloadedSnackbar();
        }
    }
}
