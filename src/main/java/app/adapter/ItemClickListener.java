package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final SettingsAdapter owner;
    public final SettingsAdapter.SettingsViewHolder holder;

    public ItemClickListener(SettingsAdapter owner, SettingsAdapter.SettingsViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SettingsAdapter adapter = this.owner;
        SettingsAdapter.SettingsViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_with");

        // Position of the holder in the adapter, or -1 when it is not attached.
        // The position is looked up on each click rather than fixed at bind time. A -1 is passed
        // to the listener unchanged.
        adapter.listener.onSettingClick(holder.getAbsoluteAdapterPosition());
    }
}
