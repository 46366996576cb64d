package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.view.menu.i_2;
import androidx.appcompat.widget.a1_2;

import com.elvario.storysaverandreelsdownloader.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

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
        a1_2 popupMenu = new a1_2(context, view);
        // Icon forcing reaches a private helper by reflection. Any failure is ignored so the menu
        // can still appear without icons.
        try {
            popupMenu.d = new PopupMenuItemListener(adapter, position);
            new i.f_2(context).inflate(R.menu.pop_up_menu, popupMenu.a);
            // Force the popup menu to show item icons.
            Field mPopup = a1_2.class.getDeclaredField("c");
            mPopup.setAccessible(true);

            Object menuPopupHelper = mPopup.get(popupMenu);
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod(
                    "setForceShowIcon", Boolean.TYPE);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception ignored) {

        } finally {
            // This runs in finally, so the menu is shown even when inflation or reflection throws.
            i_2 popupHelper = popupMenu.c;
            // The menu is shown only if it is not already showing. A helper without an anchor
            // throws instead.
            if (!popupHelper.b()) {
                if (popupHelper.f == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupHelper.d(0, 0, false, false);
            }
        }
    }
}
