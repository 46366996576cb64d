/*
 * Gives typed access to one media row. inflate builds the row from item_media, and bind casts its
 * root to FrameLayout. The constructor then finds the thumbnail, play and menu icons once by id.
 * Inside a RecyclerView, attachToParent must be false, because the RecyclerView adds rows itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout item_media (one saved video or image row). */
public final class MediaItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;
    public final ImageView playButton;
    public final ImageView menuButton;

    private MediaItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.imageView = rootView.findViewById(R.id.imageView);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.menuButton = rootView.findViewById(R.id.menuButton);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the row itself rather than parent, while layout
        // params are still taken from parent. When attachToParent is true, the row is added by
        // hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaItemBinding bind(@NonNull View rootView) {
        return new MediaItemBinding((FrameLayout) rootView);
    }
}
