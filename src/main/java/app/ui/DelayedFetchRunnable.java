package app.ui;

import utils.ImageScanner;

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
        // Each run launches a fresh ShowErrorCoroutine tied to the fragment's lifecycle scope.
        w7.a_2.i(
                ImageScanner.getLifecycleScope(fragment),
                null,
                new ShowErrorCoroutine(fragment, null),
                3);
    }
}
