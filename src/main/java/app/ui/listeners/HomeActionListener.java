/*
 * Handles a click on the home screen by mode: mode 0 launches the installed Instagram app, and
 * every other value asks the Play update manager to finish installing an update.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class HomeActionListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;

    public HomeActionListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Null when no app with this package offers a launcher entry; the branch below
                // then shows a toast and starts nothing.
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                if (launchIntentForPackage != null) {
                    activity.startActivity(launchIntentForPackage);
                } else {
                    Toast.makeText(activity, "App not  available", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                AppUpdateManager updateManager = activity.appUpdateManager;
                // The home screen must have created the manager before this click, or this throws.
                if (updateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                // Completes a flexible update whose download has finished; the Play library
                // restarts the app to apply it.
                updateManager.completeUpdate();
                break;
            }
        }
    }
}
