/*
 * Wraps the drawer header view. bind casts it to LinearLayout, and the constructor finds the
 * setting, premium and download text rows by id once, so listeners can be attached through these
 * fields. A missing id leaves its field null, and a root of another type throws
 * ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout nav_header (the header of the home drawer). */
public final class NavHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView setting;
    public final TextView premiumLT;
    public final TextView downloadLT;

    private NavHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.setting = rootView.findViewById(R.id.setting);
        this.premiumLT = rootView.findViewById(R.id.premiumLT);
        this.downloadLT = rootView.findViewById(R.id.downloadLT);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderBinding bind(@NonNull View rootView) {
        return new NavHeaderBinding((LinearLayout) rootView);
    }
}
