/*
 * Binds the photo viewer layout: inflate builds the view tree with no parent, and the constructor
 * looks up the image, back button and title once so callers read them as fields. getRoot hands the
 * frame back for the activity to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout activity_photo_view (PhotoViewActivity). */
public final class PhotoViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView photo;
    public final ImageView back;
    public final TextView title;

    private PhotoViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout lacks the id, so each field can be null if the
        // layout drops one.
        this.photo = rootView.findViewById(R.id.photo);
        this.back = rootView.findViewById(R.id.back);
        this.title = rootView.findViewById(R.id.title);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_photo_view, null, false);
        return new PhotoViewBinding((FrameLayout) root);
    }
}
