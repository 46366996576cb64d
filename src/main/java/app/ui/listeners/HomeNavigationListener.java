package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.HowToUseActivity;
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity;

/**
 * Mode 0 opens the premium screen and every other value opens the how-to screen. A new mode needs
 * its own case before default, or it lands on how-to.
 */
public final class HomeNavigationListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;

    public HomeNavigationListener(HomeActivity activity, int n) {
        this.mode = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                HomeActivity _this = this.activity;
                Context context = _this.getApplicationContext();
                _this.startActivity(new Intent(context, PremiumActivity.class));
                break;
            }
            default: {
                HomeActivity _this = this.activity;
                Context context = _this.getApplicationContext();
                _this.startActivity(new Intent(context, HowToUseActivity.class));
                break;
            }
        }
    }
}
