/*
 * Toggles a story's selection when its row is clicked, keeping the row's radio button and the
 * StoryModel's selected flag in step, then reports the story to the adapter's listener. The
 * holder, model and adapter are fixed at construction, so each bound row needs its own instance.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.media.StoryModel;

public final class CheckableClickListener implements View.OnClickListener {
    public final StoryAdapter.StoryViewHolder holder;
    public final StoryModel entry;
    public final StoryAdapter owner;

    public CheckableClickListener(
            StoryAdapter.StoryViewHolder holder,
            StoryModel entry,
            StoryAdapter owner
    ) {
        this.holder = holder;
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        StoryAdapter.StoryViewHolder viewHolder = this.holder;
        StoryModel storyModel = this.entry;
        StoryAdapter adapter = this.owner;

        // Each check throws if its captured reference is null, before any UI state is touched.
        Intrinsics.checkNotNullParameter(viewHolder, "$this_with");
        Intrinsics.checkNotNullParameter(storyModel, "$this_with$1");
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        if (viewHolder.binding.radioButton.isChecked()) {
            viewHolder.binding.radioButton.setChecked(false);
            storyModel.setSelected(false);
        } else {
            viewHolder.binding.radioButton.setChecked(true);
            storyModel.setSelected(true);
        }

        // The listener is called after both branches, so it always sees the model's updated
        // selected flag.
        adapter.listener.onStoryClick(storyModel);
    }
}
