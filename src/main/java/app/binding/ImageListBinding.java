/*
 * Wraps the inflated image-list root. bind casts the view to FrameLayout, and the constructor
 * finds lt and the RecyclerView imageRV by id once, so callers reach them as fields. An id absent
 * from the layout leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout fragment_image (ImageListFragment). */
public final class ImageListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View lt;
    public final RecyclerView imageRV;

    private ImageListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.lt = rootView.findViewById(R.id.lt);
        this.imageRV = rootView.findViewById(R.id.imageRV);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        return new ImageListBinding((FrameLayout) rootView);
    }
}
