package app.ui;

import android.content.Intent;
import android.view.View;

import com.elvario.storysaverandreelsdownloader.ui.DownloadActivity;
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.VideoPlayerActivity;

/**
 * Navigation and clear-field click listener.
 *
 * <p>The {@code action} integer selects which behaviour to execute:
 * <ul>
 *   <li>0 = HomeFragment paste-clear button</li>
 *   <li>1 = HomeActivity navigate-to-Download button</li>
 *   <li>other = VideoPlayerActivity back button</li>
 * </ul>
 */
public final class NavigationClickListener implements View.OnClickListener {

    /** 0 = HomeFragment clear-paste, 1 = HomeActivity->Download, other = VideoPlayer onBackPressed */
    public final int action;
    public final Object host;

    /**
     * host must match action: HomeFragment for 0, HomeActivity for 1, VideoPlayerActivity
     * otherwise, or the click throws ClassCastException.
     */
    public NavigationClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // HomeFragment: clear the paste field and hide the cancel button
                HomeFragment fragment = (HomeFragment) host;
                // Same effect as ClearPasteClickListener, but the field is read from the
                // fragment's binding at click time.
                fragment.binding.pasteED.setText("");
                // Invisible, not gone, so the button keeps its layout space.
                fragment.binding.cancelBtn.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // HomeActivity: open DownloadActivity
                Intent intent = new Intent(
                        ((HomeActivity) host).getApplicationContext(),
                        DownloadActivity.class);
                ((HomeActivity) host).startActivity(intent);
                break;
            // Every action besides 0 and 1 lands here.
            default:
                // VideoPlayerActivity: onBackPressed()
                ((VideoPlayerActivity) host).onBackPressed();
                break;
        }
    }
}
