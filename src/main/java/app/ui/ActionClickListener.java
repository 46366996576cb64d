package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elvario.storysaverandreelsdownloader.ui.DownloadActivity;
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity;
import com.elvario.storysaverandreelsdownloader.ui.SettingActivity;

/**
 * View.OnClickListener that performs a contextual action on a host object.
 *
 * <p>The {@code action} field selects which body to execute:
 *   0 — HomeFragment: open the profile page in a browser
 *   1 — DownloadActivity: open the Instagram app
 *   2 — HomeActivity: open SettingActivity
 *   other — SettingActivity: go back
 */
public final class ActionClickListener implements View.OnClickListener {

    /** 0=HomeFragment profile page, 1=DownloadActivity Instagram, 2=HomeActivity->Setting, other=Setting back */
    public final int action;
    public final Object host;

    /**
     * host must be the type its action expects; a mismatch throws ClassCastException only when the
     * button is clicked.
     */
    public ActionClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // HomeFragment: open the profile page
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW on an https URI opens whichever installed app handles web links.
                intent.setData(Uri.parse("https://profile.example/page"));
                ((HomeFragment) host).startActivity(intent);
                break;
            case 1:
                // DownloadActivity: open Instagram
                DownloadActivity downloadActivity = (DownloadActivity) host;
                // Null when the package is not installed or has no launcher activity; the toast
                // covers that case.
                Intent launchIntent = downloadActivity.getPackageManager()
                        .getLaunchIntentForPackage("com.instagram.android");
                if (launchIntent != null) {
                    downloadActivity.startActivity(launchIntent);
                } else {
                    Toast.makeText(downloadActivity, "App not  available", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // HomeActivity: open SettingActivity
                Intent settingIntent = new Intent(
                        ((HomeActivity) host).getApplicationContext(),
                        SettingActivity.class);
                ((HomeActivity) host).startActivity(settingIntent);
                break;
            // Every action besides 0, 1 and 2 lands here, so host must then be a SettingActivity.
            default:
                // SettingActivity: onBackPressed()
                ((SettingActivity) host).onBackPressed();
                break;
        }
    }
}
