/*
 * Shows the share and delete popup for a video row, anchored to the clicked view.
 * ShareMenuItemListener handles the chosen item for the captured position. Item icons are turned
 * on by reflection into the framework PopupMenu's private helper object.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.PopupMenu;

import com.elvario.storysaverandreelsdownloader.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PopupMenuShowListener implements View.OnClickListener {
    public final VideoAdapter owner;
    public final int position;

    public PopupMenuShowListener(VideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoAdapter adapter = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
        try {
            popupMenu.setOnMenuItemClickListener(new ShareMenuItemListener(adapter, position));
            popupMenu.inflate(R.menu.pop_up_menu);

            // Force the popup menu to show item icons.
            Field mPopup = PopupMenu.class.getDeclaredField("mPopup");
            // mPopup is a private field, so it must be made accessible first. If the field, the
            // method or the access is unavailable, the exception falls into the empty catch.
            mPopup.setAccessible(true);

            Object menuPopupHelper = mPopup.get(popupMenu);
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod(
                    "setForceShowIcon", Boolean.TYPE);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception ignored) {

        } finally {
            // Because this is in finally, a failure during inflation or the reflective icon step
            // still shows the menu, only without icons.
            popupMenu.show();
        }
    }
}
