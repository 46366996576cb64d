/*
 * Binds the home fragment's layout. inflate builds fragment_home, and the private constructor
 * finds the paste field and its clear icon, the paste, download and cancel controls, the message
 * and error areas, and a frame, once by id. The root is kept in home, which getRoot returns.
 * showMessageLayout and loadingText are the views the download runnables show and hide.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout fragment_home (HomeFragment). */
public final class FragmentHomeBinding {
    public final FrameLayout home;
    public final View rootLayout;
    public final View likeFacebookCard;
    public final EditText pasteED;
    public final ImageView crossIV;
    public final View paste;
    public final View download;
    public final View cancelBtn;
    public final View showMessageLayout;
    public final TextView loadingText;
    public final View errorView;
    public final TextView errorText;
    public final View frame;

    private FragmentHomeBinding(FrameLayout root) {
        home = root;
        rootLayout = root.findViewById(R.id.rootLayout);
        likeFacebookCard = root.findViewById(R.id.likeFacebookCard);
        pasteED = root.findViewById(R.id.pasteED);
        crossIV = root.findViewById(R.id.crossIV);
        paste = root.findViewById(R.id.paste);
        download = root.findViewById(R.id.download);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        showMessageLayout = root.findViewById(R.id.showMessageLayout);
        loadingText = root.findViewById(R.id.loadingText);
        errorView = root.findViewById(R.id.errorView);
        errorText = root.findViewById(R.id.errorText);
        frame = root.findViewById(R.id.frame);
    }

    public FrameLayout getRoot() {
        return home;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the fragment's own root rather than
        // parent. When attachToParent is true, the view is added by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding((FrameLayout) root);
    }
}
