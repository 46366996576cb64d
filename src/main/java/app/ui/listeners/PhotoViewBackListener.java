/*
 * Sends a tap on the photo viewer's back control through the activity's back handling.
 */
package app.ui.listeners;

import android.view.View;

import com.elvario.storysaverandreelsdownloader.ui.PhotoViewActivity;

public final class PhotoViewBackListener implements View.OnClickListener {
    public final PhotoViewActivity photoActivity;

    public PhotoViewBackListener(PhotoViewActivity activity) {
        this.photoActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Goes through onBackPressed, so the screen closes as it would with the system back key.
        photoActivity.onBackPressed();
    }
}
