/*
 * Opens VideoPlayerActivity for a saved video when its row is clicked, passing the video's path
 * and title as the extras "pathVideo" and "pathName".
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import app.media.InstaVideo;

import com.elvario.storysaverandreelsdownloader.ui.VideoPlayerActivity;

public final class OpenVideoClickListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final InstaVideo item;

    public OpenVideoClickListener(VideoAdapter owner, InstaVideo item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.owner;
        InstaVideo item = this.item;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Any exception while building or starting the intent is printed, and the click then has
        // no other effect.
        try {
            Intent intent = new Intent(adapter.activity, VideoPlayerActivity.class);
            intent.putExtra("pathVideo", item.path);
            intent.putExtra("pathName", item.title);

            adapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
