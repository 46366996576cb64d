/*
 * Resets the home screen's link input from a dialog button and then starts the queued-story
 * coroutine. The view resets run at once on the click, while the coroutine belongs to the
 * fragment's lifecycle scope, so it is cancelled if that lifecycle is destroyed.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Clears the paste field, hides the cancel button, empties the clipboard, launches
 * QueueStoriesCoroutine in the fragment's lifecycle scope and dismisses the dialog.
 */
public final class ClearLinkDialogListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final Dialog dialog;

    public ClearLinkDialogListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.pasteED.setText("");
        // GONE also frees the button's layout space, unlike the INVISIBLE used by
        // ClearPasteClickListener.
        fragment.binding.cancelBtn.setVisibility(View.GONE);
        fragment.clipBoard.setText(null);

        // launch returns without waiting for queueStories to finish, so the dialog is dismissed
        // while that work may still be running.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> QueueStoriesCoroutineKt.queueStories(fragment, continuation));

        dialog.dismiss();
    }
}
