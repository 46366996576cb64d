/*
 * Deletes the file before calling loadVideos, so the refreshed list omits it. Neither the dialog
 * nor which is read, so every button wired to this listener performs the delete.
 */
package app.ui;

import android.content.DialogInterface;

import java.io.File;

/** "Yes" of the delete-video dialog (before Android 11): deletes the file and reloads the list. */
public final class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final File file;
    public final VideoListFragment fragment;

    public DeleteVideoListener(File file, VideoListFragment fragment) {
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        file.delete();
        fragment.loadVideos();
    }
}
