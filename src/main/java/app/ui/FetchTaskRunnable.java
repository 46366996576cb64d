/*
 * Runs after a media link has been extracted. It closes the fragment's dialog, then stops unless
 * the activity is attached, the network is up and the paste field holds text. If extraction
 * produced a URL, it resets the input and clipboard and downloads the file, with the file
 * extension picked from storyType; otherwise it shows a failure toast.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elvario.storysaverandreelsdownloader.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import utils.ImageScanner;

/**
 * Runnable for deferred work.
 *
 * <p>The {@code action} field selects which body to execute:
 * <ul>
 *   <li>1 = HomeFragment: download the media whose link was extracted</li>
 * </ul>
 */
public final class FetchTaskRunnable implements Runnable {

    /** 1 = HomeFragment download */
    public final int action;
    /**
     * Must be a HomeFragment when action is 1, because run casts it.
     */
    public final Object host;

    public FetchTaskRunnable(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        // Any action other than 1 matches no case and does nothing.
        switch (action) {
            case 1: {
                // HomeFragment: dismiss the dialog; if the paste field is filled, download the extracted media
                HomeFragment fragment = (HomeFragment) host;
                // Dismissed before any check, so the dialog closes even when no download follows.
                HomeFragment.dismissDialog(fragment);
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment gives null here, and then nothing more happens, not even a
                // toast.
                if (activity != null) {
                    if (ImageScanner.isNetworkAvailable(activity)) {
                        Editable pasteText = fragment.binding.pasteED.getText();
                        // A null or blank paste field ends the run silently, with no toast.
                        if (pasteText != null && !StringsKt.isBlank(pasteText)) {
                            if (!StringsKt.isBlank(fragment.mediaUrl)) {
                                // Field, cancel button and clipboard are reset before downloading,
                                // the same reset that ClearLinkDialogListener does.
                                fragment.binding.pasteED.setText("");
                                fragment.binding.cancelBtn.setVisibility(View.GONE);
                                fragment.clipBoard.setText(null);
                                String type = fragment.storyType;
                                // Post-Video and Video get .mp4, and Post-Image and Image get
                                // .jpg. Any other storyType downloads nothing, even though the
                                // input was already cleared.
                                if (Intrinsics.areEqual(type, "Post-Video")) {
                                    String url = fragment.mediaUrl;
                                    String folder = fragment.folderName;
                                    // The name is the current epoch milliseconds plus the
                                    // extension, e.g. 1000 gives "1000.mp4", so two downloads in
                                    // the same millisecond get the same name.
                                    String filename = System.currentTimeMillis() + ".mp4";
                                    fragment.downloadFile(url, folder, activity, filename);
                                } else if (Intrinsics.areEqual(fragment.storyType, "Post-Image")) {
                                    String url = fragment.mediaUrl;
                                    String folder = fragment.folderName;
                                    String filename = System.currentTimeMillis() + ".jpg";
                                    fragment.downloadFile(url, folder, activity, filename);
                                } else if (Intrinsics.areEqual(fragment.storyType, "Image")) {
                                    String url = fragment.mediaUrl;
                                    String folder = fragment.folderName;
                                    String filename = System.currentTimeMillis() + ".jpg";
                                    fragment.downloadFile(url, folder, activity, filename);
                                } else if (Intrinsics.areEqual(fragment.storyType, "Video")) {
                                    String url = fragment.mediaUrl;
                                    String folder = fragment.folderName;
                                    String filename = System.currentTimeMillis() + ".mp4";
                                    fragment.downloadFile(url, folder, activity, filename);
                                }
                            } else {
                                // A non-blank paste field with a blank mediaUrl means extraction
                                // yielded no link.
                                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.extract_link_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // Without network only a toast is shown, and the paste field keeps its
                        // text.
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.internet), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
