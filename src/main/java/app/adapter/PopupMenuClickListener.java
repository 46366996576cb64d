package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.elvario.storysaverandreelsdownloader.R;

/**
 * Shows the menu for one saved image. Item clicks go to a PopupMenuItemListener bound to this
 * position.
 */
public final class PopupMenuClickListener implements View.OnClickListener {
    public final SavedImageAdapter owner;
    public final int position;

    public PopupMenuClickListener(SavedImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        SavedImageAdapter adapter = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Activity context = adapter.activity;
        PopupMenu popupMenu = new PopupMenu(context, view);
        // Any failure is ignored so the menu can still appear without icons.
        try {
            popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(adapter, position));
            popupMenu.inflate(R.menu.pop_up_menu);
            // Force the popup menu to show item icons.
            popupMenu.setForceShowIcon(true);
        } catch (Exception ignored) {

        } finally {
            // This runs in finally, so the menu is shown even when inflation throws.
            popupMenu.show();
        }
    }
}
