/*
 * Removes the file first and then calls loadImages, so the reloaded list no longer shows it. The
 * dialog and which arguments are ignored, so any button given this listener deletes.
 */
package app.ui;

import android.content.DialogInterface;

import java.io.File;

/** "Yes" of the delete-image dialog (before Android 11): deletes the file and reloads the list. */
public final class DeleteImageListener implements DialogInterface.OnClickListener {
    public final File file;
    public final ImageListFragment fragment;

    public DeleteImageListener(File file, ImageListFragment fragment) {
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        file.delete();
        fragment.loadImages();
    }
}
