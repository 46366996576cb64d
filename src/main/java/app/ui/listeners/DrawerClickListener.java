/*
 * Handles a click by mode: mode 0 opens or closes the home screen's navigation drawer at the start
 * edge, depending on whether it is open now, and every other value finishes the how-to-use screen.
 * The held activity is cast to the screen that mode expects, so a mismatched pairing throws
 * ClassCastException on click.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.HowToUseActivity;
import databinding.HomeBinding;
import androidx.appcompat.app.AppCompatActivity;

public final class DrawerClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * 0 toggles the drawer; every other value closes the how-to-use screen.
     */
    public final int mode;

    public DrawerClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Toggles the start drawer
                HomeActivity homeActivity = (HomeActivity) activity;
                HomeBinding binding1 = homeActivity.binding;
                if (binding1 == null) {
                    // Throws when the home binding has not been assigned yet; the throw after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = binding1.drawerLayout;
                // The current open state picks the action, so repeated taps alternate between
                // closing and opening.
                boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
                if (drawerOpen) {
                    // The binding is read and checked again in each branch instead of reusing the
                    // drawer fetched above.
                    HomeBinding binding2 = homeActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout2 = binding2.drawerLayout;
                    drawerLayout2.closeDrawer(GravityCompat.START);
                } else {
                    HomeBinding binding3 = homeActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    DrawerLayout drawerLayout3 = binding3.drawerLayout;
                    drawerLayout3.openDrawer(GravityCompat.START);
                }
                break;
            }
            default: {
                HowToUseActivity howToUseActivity = (HowToUseActivity) activity;
                howToUseActivity.finish();
                break;
            }
        }
    }
}
