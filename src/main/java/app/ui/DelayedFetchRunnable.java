/*
 * Turns a plain Runnable into a coroutine start. Each run launches showError in the fragment's
 * lifecycle scope, so the work is tied to that lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runnable that launches ShowErrorCoroutine in the fragment's lifecycle scope.
 */
public final class DelayedFetchRunnable implements Runnable {

    public final HomeFragment fragment;

    public DelayedFetchRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every call starts a new coroutine, so running this twice runs showError twice.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ShowErrorCoroutineKt.showError(fragment, continuation));
    }
}
