package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.HowToUseActivity;
import databinding.HomeBinding;
import f.d_2;

/**
 * Mode 0 toggles the home drawer and any other mode closes the how-to screen. Each branch casts to
 * its own activity, so a wrong pairing throws ClassCastException.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final d_2 activity;
    public final int mode;

    public DrawerClickListener(d_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Toggles the start drawer (8388611 is Gravity.START)
                HomeActivity _this = (HomeActivity) activity;
                HomeBinding binding1 = _this.binding;
                if (binding1 == null) {
                    xc.e.k("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = binding1.drawerLayout;
                View view = drawerLayout.d(8388611);
                // If no drawer view exists at that gravity, drawerOpen stays false and the else
                // branch runs. That branch then throws IllegalArgumentException instead of opening
                // anything.
                boolean drawerOpen = false;
                if (view != null) {
                    drawerOpen = DrawerLayout.l(view);
                }
                if (drawerOpen) {
                    // Each branch re-reads the binding and looks the drawer up again. A null
                    // binding ends the click with an exception before the drawer is touched.
                    HomeBinding binding2 = _this.binding;
                    if (binding2 == null) {
                        xc.e.k("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout2 = binding2.drawerLayout;
                    View drawerView = drawerLayout2.d(8388611);
                    if (drawerView == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
                    }
                    drawerLayout2.b(drawerView);
                } else {
                    HomeBinding binding3 = _this.binding;
                    if (binding3 == null) {
                        xc.e.k("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout3 = binding3.drawerLayout;
                    View drawerView = drawerLayout3.d(8388611);
                    if (drawerView == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
                    }
                    drawerLayout3.n(drawerView);
                }
                break;
            }
            default: {
                HowToUseActivity _this = (HowToUseActivity) activity;
                _this.finish();
                break;
            }
        }
    }
}
