/*
 * Opens another screen from the home screen by mode: 0 opens the premium screen and every other
 * value opens the how-to-use screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.HowToUseActivity;
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity;

public final class HomeNavigationListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;

    public HomeNavigationListener(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Context context = activity.getApplicationContext();
                // The intent is built from the application context but started from the activity,
                // so the new screen joins the activity's own task without a new-task flag.
                activity.startActivity(new Intent(context, PremiumActivity.class));
                break;
            }
            default: {
                Context context = activity.getApplicationContext();
                activity.startActivity(new Intent(context, HowToUseActivity.class));
                break;
            }
        }
    }
}
