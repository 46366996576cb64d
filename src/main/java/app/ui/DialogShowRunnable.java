/*
 * Deferred UI work chosen by action: 0 shows the held dialog, and any other value dismisses the
 * HomeFragment dialog and shows a fixed server-error toast. The target is typed as
 * OnCreateContextMenuListener, which both Dialog and Fragment implement, and is cast to one of
 * them by action.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.elvario.storysaverandreelsdownloader.MyApplication;

/**
 * Runnable that shows a dialog, or dismisses the HomeFragment dialog and reports a server error.
 */
public final class DialogShowRunnable implements Runnable {

    public final View.OnCreateContextMenuListener target;
    public final int action;

    public DialogShowRunnable(View.OnCreateContextMenuListener target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                Dialog dialog = (Dialog) target;
                dialog.show();
                break;
            }
            // Every action other than 0 lands here, so the target must then be a HomeFragment or
            // the cast throws ClassCastException.
            default: {
                // HomeFragment: dismissDialog(); Toast("Server is not responding…")
                HomeFragment fragment = (HomeFragment) target;
                HomeFragment.dismissDialog(fragment);
                // The application context does not need the fragment to be attached for the toast.
                Toast.makeText(MyApplication.instance.getApplicationContext(), "Server is not responding or wrong username, please check & try again later", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
