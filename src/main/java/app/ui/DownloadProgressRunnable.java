/*
 * Sets the same visible state and text on every call, so repeated posts change nothing further.
 * DownloadCompleteRunnable hides the layout again. It touches views, so it needs the main thread.
 */
package app.ui;

import android.view.View;

import com.elvario.storysaverandreelsdownloader.R;

/**
 * Posted on each poll of DownloadProgressThread: keeps the download message shown.
 */
public final class DownloadProgressRunnable implements Runnable {

    public final HomeFragment fragment;

    public DownloadProgressRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.binding.showMessageLayout.setVisibility(View.VISIBLE);
        fragment.binding.loadingText.setText(fragment.getString(R.string.downloading_start));
    }
}
