/*
 * Handles a choice from a video's popup menu. Share sends the video file through a chooser with a
 * readable content URI, delete passes the position to the adapter's listener, and any other item
 * returns false. The position is captured when the menu is built and indexes the adapter's current
 * list at click time.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import com.elvario.storysaverandreelsdownloader.R;

import java.io.File;

public final class ShareMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoAdapter owner;
    public final int position;

    public ShareMenuItemListener(VideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        VideoAdapter adapter = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        boolean processed;
        int id = item.getItemId();

        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            // The captured position must still be valid in the current list, or get throws.
            File file = new File(adapter.getCurrentList().get(position).path);

            Uri contentUri = FileProvider
                    .getUriForFile(adapter.activity, adapter.activity.
                            getApplicationContext().getPackageName() + ".provider", file);

            // Throws if getUriForFile returned null, before any part of the intent is filled in.
            Intrinsics.checkNotNullExpressionValue(contentUri,
                    "{\n                      \u2026                        }");

            sendIntent.setAction(Intent.ACTION_SEND);

            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            sendIntent.setType("video/*");

            adapter.activity.startActivity(Intent.createChooser(sendIntent, "Share file using"));
            processed = true;
        } else {
            if (id == R.id.delete) {
                adapter.listener.onDelete(position);
                processed = true;
            } else {
                processed = false;
            }
        }

        // True tells the menu the item was handled. False is returned only for ids other than
        // share and delete.
        return processed;
    }
}
