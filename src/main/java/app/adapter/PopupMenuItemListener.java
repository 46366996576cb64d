/*
 * Handles a choice from a saved image's popup menu. Share sends the image file through a chooser,
 * delete hands the position to the adapter's listener, and any other item is left unhandled. The
 * position is fixed when the menu is built and indexes the adapter's current list at the time of
 * the click.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import java.io.File;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final SavedImageAdapter owner;
    public final int position;

    public PopupMenuItemListener(SavedImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        SavedImageAdapter adapter = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        switch (item.getItemId()) {
            case com.elvario.storysaverandreelsdownloader.R.id.share: {
                Intent sendIntent = new Intent();
                // The captured position must still be in range of the current list when the item
                // is chosen, or get throws.
                File file = new File(adapter.getCurrentList().get(position).path);

                // The authority is the package name plus ".provider" and must match a FileProvider
                // the app declares. getUriForFile throws if the file lies outside that provider's
                // configured paths.
                Uri contentUri = FileProvider
                        .getUriForFile(adapter.activity, adapter.activity.
                                getApplicationContext().getPackageName() + ".provider", file);

                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                // The read grant lets the app picked in the chooser open the content URI.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendIntent.setType("image/*");

                adapter.activity.startActivity(Intent.createChooser(sendIntent, "Share file using"));

                return true;
            }

            case com.elvario.storysaverandreelsdownloader.R.id.delete: {
                adapter.listener.onDelete(position);

                return true;
            }

            // Returning false leaves any other menu item unhandled.
            default: {
                return false;
            }
        }
    }
}
