package app.ui;

import android.content.DialogInterface;

/** Dismisses the dialog when one of its buttons is clicked. */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button closes the dialog; which is never read.
        dialog.dismiss();
    }
}
