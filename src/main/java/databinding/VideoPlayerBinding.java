/*
 * Binds the video player layout: inflate builds the tree without attaching it, and the constructor
 * resolves the video view, back button and title once, so the activity reads them as fields and
 * shows getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout activity_video_player (VideoPlayerActivity). */
public final class VideoPlayerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final VideoView videoView;
    public final ImageView back;
    public final TextView title;

    private VideoPlayerBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.videoView = rootView.findViewById(R.id.videoView);
        this.back = rootView.findViewById(R.id.back);
        this.title = rootView.findViewById(R.id.title);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, nothing is added to any window, so the caller
        // places the returned root itself; a root other than FrameLayout fails the cast.
        View root = inflater.inflate(R.layout.activity_video_player, null, false);
        return new VideoPlayerBinding((FrameLayout) root);
    }
}
