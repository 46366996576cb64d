/*
 * Dismisses the loading dialog before showing the toast, and must run on the main thread. Any
 * action other than 0 falls through to the second message. For example, action 0 shows
 * R.string.internet, while 1 or -1 both show R.string.extract_link_failed.
 */
package app.ui;

import android.widget.Toast;

import com.elvario.storysaverandreelsdownloader.R;

/**
 * Runnable for the fetch's failures: dismisses the loading dialog and tells the user.
 *
 * <p>The {@code action} field selects the message:
 * <ul>
 *   <li>0 = the server could not be reached (OkHttp onFailure)</li>
 *   <li>other = the answer could not be read</li>
 * </ul>
 */
public final class FailureRunnable implements Runnable {

    public final int action;
    public final HomeFragment fragment;

    public FailureRunnable(int action, HomeFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeFragment.dismissDialog(fragment);
        int message = action == 0 ? R.string.internet : R.string.extract_link_failed;
        Toast.makeText(fragment.getActivity(), fragment.getString(message), Toast.LENGTH_SHORT).show();
    }
}
