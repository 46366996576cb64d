/*
 * Holds the four views of one settings row, which the caller has already found. The constructor
 * only stores them and does no lookup; getRoot returns the row's container.
 */
package app.ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout settings_item_layout (SettingsAdapter rows). */
public final class ViewBinder {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final ConstraintLayout content;
    public final TextView title;

    public ViewBinder(ConstraintLayout root, ImageView icon, ConstraintLayout content, TextView title) {
        this.rootView = root;
        this.icon = icon;
        this.content = content;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
