package app.ui;

import android.content.Intent;
import android.view.View;

import com.elvario.storysaverandreelsdownloader.ui.DownloadActivity;
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.SettingActivity;

/**
 * Click listener for Activities/Fragments that open PremiumActivity.
 *
 * <p>Selects behaviour by {@code mode}:
 * <ul>
 *   <li>0 = HomeFragment — calls pasteFromClipboard()</li>
 *   <li>1 = DownloadActivity — startActivity(Intent(this, PremiumActivity::class.java))</li>
 *   <li>2 = HomeActivity — startActivity(Intent(getApplicationContext(), PremiumActivity::class.java))</li>
 *   <li>other = SettingActivity — startActivity(Intent(getApplicationContext(), PremiumActivity::class.java))</li>
 * </ul>
 */
public final class PremiumClickListener implements View.OnClickListener {

    public final int mode; // 0=HomeFragment, 1=Download, 2=HomeActivity, other=Setting
    public final Object host;

    /**
     * host must match mode, as the class comment lists; a mismatch fails with ClassCastException
     * on click.
     */
    public PremiumClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // default is written before case 2, but switch matches by value: 2 still reaches the
        // HomeActivity branch and only other values fall to default.
        switch (mode) {
            case 0: {
                // HomeFragment: pasteFromClipboard()
                HomeFragment fragment = (HomeFragment) host;
                // Mode 0 pastes from the clipboard and does not open PremiumActivity.
                fragment.pasteFromClipboard();
                break;
            }
            case 1: {
                // DownloadActivity: host is the Activity itself
                DownloadActivity activity = (DownloadActivity) host;
                // Uses the activity as context; the other branches pass the application context,
                // and all of them start the same screen.
                Intent intent = new Intent(activity, com.elvario.storysaverandreelsdownloader.ui.PremiumActivity.class);
                activity.startActivity(intent);
                break;
            }
            default: {
                // SettingActivity: host is the Activity itself
                SettingActivity activity = (SettingActivity) host;
                Intent intent = new Intent(activity.getApplicationContext(), com.elvario.storysaverandreelsdownloader.ui.PremiumActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                // HomeActivity: host is the Activity itself
                HomeActivity activity = (HomeActivity) host;
                Intent intent = new Intent(activity.getApplicationContext(), com.elvario.storysaverandreelsdownloader.ui.PremiumActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
