/*
 * Gives typed access to the video-list layout. bind casts the root to FrameLayout, throwing
 * ClassCastException otherwise. The constructor resolves lt and the RecyclerView videoRV by id a
 * single time. Either stays null if its id is not in the layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout fragment_video (VideoListFragment). */
public final class VideoListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View lt;
    public final RecyclerView videoRV;

    private VideoListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.lt = rootView.findViewById(R.id.lt);
        this.videoRV = rootView.findViewById(R.id.videoRV);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoListBinding bind(@NonNull View rootView) {
        return new VideoListBinding((FrameLayout) rootView);
    }
}
