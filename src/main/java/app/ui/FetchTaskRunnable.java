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
    public final Object task;

    public FetchTaskRunnable(int action, Object task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1: {
                // HomeFragment: dismiss the dialog; if the paste field is filled, download the extracted media
                HomeFragment.dismissDialog((HomeFragment) task);
                FragmentActivity activity = ((HomeFragment) task).getActivity();
                if (activity != null) {
                    if (ImageScanner.isNetworkAvailable(activity)) {
                        Editable pasteText = ((HomeFragment) task).binding.pasteED.getText();
                        // A null or blank field ends here silently, with no toast.
                        if (pasteText != null && !StringsKt.isBlank(pasteText)) {
                            if (!StringsKt.isBlank(((HomeFragment) task).mediaUrl)) {
                                ((HomeFragment) task).binding.pasteED.setText("");
                                ((HomeFragment) task).binding.cancelBtn.setVisibility(View.GONE);
                                ((HomeFragment) task).clipBoard.setText(null);
                                // Field, cancel button and clipboard are already cleared, so an
                                // unknown storyType empties them without downloading.
                                String type = ((HomeFragment) task).storyType;
                                // "Post-Video" and "Video" save as .mp4, "Post-Image" and "Image"
                                // as .jpg; a null storyType matches none.
                                if (Intrinsics.areEqual(type, "Post-Video")) {
                                    String url = ((HomeFragment) task).mediaUrl;
                                    String folder = ((HomeFragment) task).folderName;
                                    // Named from the current time in milliseconds, e.g. 1234 gives
                                    // "1234.mp4".
                                    String filename = System.currentTimeMillis() + ".mp4";
                                    ((HomeFragment) task).downloadFile(url, folder, activity, filename);
                                } else if (Intrinsics.areEqual(((HomeFragment) task).storyType, "Post-Image")) {
                                    String url2 = ((HomeFragment) task).mediaUrl;
                                    String folder2 = ((HomeFragment) task).folderName;
                                    String filename2 = System.currentTimeMillis() + ".jpg";
                                    ((HomeFragment) task).downloadFile(url2, folder2, activity, filename2);
                                } else if (Intrinsics.areEqual(((HomeFragment) task).storyType, "Image")) {
                                    String url3 = ((HomeFragment) task).mediaUrl;
                                    String folder3 = ((HomeFragment) task).folderName;
                                    String filename3 = System.currentTimeMillis() + ".jpg";
                                    ((HomeFragment) task).downloadFile(url3, folder3, activity, filename3);
                                } else if (Intrinsics.areEqual(((HomeFragment) task).storyType, "Video")) {
                                    String url4 = ((HomeFragment) task).mediaUrl;
                                    String folder4 = ((HomeFragment) task).folderName;
                                    String filename4 = System.currentTimeMillis() + ".mp4";
                                    ((HomeFragment) task).downloadFile(url4, folder4, activity, filename4);
                                }
                            } else {
                                Toast.makeText(((HomeFragment) task).getActivity(), ((HomeFragment) task).getString(R.string.extract_link_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(((HomeFragment) task).getActivity(), ((HomeFragment) task).getString(R.string.internet), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
