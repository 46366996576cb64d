/*
 * Once a story video has prepared, sizes the holder's video view to the clip's width and height,
 * then starts it playing muted on a loop.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final StoryAdapter.StoryViewHolder holder;

    public PlayerPreparedListener(StoryAdapter.StoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        StoryAdapter.StoryViewHolder viewHolder = this.holder;

        Intrinsics.checkNotNullParameter(viewHolder, "$this_with");

        viewHolder.binding.video.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        mediaPlayer.setLooping(true);
        // A volume of 0.0 on both channels mutes the preview.
        mediaPlayer.setVolume(0.0F, 0.0F);

        viewHolder.binding.video.start();
    }
}
