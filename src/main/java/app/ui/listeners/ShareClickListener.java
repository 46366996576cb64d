/*
 * Handles a click by mode: mode 0 shares an invitation from the home screen, and every other value
 * sends the web view screen back as the back key would.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.WebViewActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int mode;

    public ShareClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) activity;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Invitation to Insta Saver");
                // The store link ends with this app's own package name, so it keeps pointing at
                // the right listing if the package changes.
                intent.putExtra(Intent.EXTRA_TEXT, "Hey!Download App using this link and enjoy. \nhttps://play.google.com/store/apps/details?id=" + homeActivity.getPackageName());
                // The chooser lists every app that accepts plain text, even when a default sender
                // is set.
                homeActivity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
            default: {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                webViewActivity.onBackPressed();
                break;
            }
        }
    }
}
