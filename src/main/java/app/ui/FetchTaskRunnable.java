package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elvario.storysaverandreelsdownloader.R;

import java.nio.MappedByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import utils.ImageScanner;

/**
 * Runnable for deferred work.
 *
 * <p>The {@code action} field selects which body to execute:
 * <ul>
 *   <li>1 = HomeFragment: download the media whose link was extracted</li>
 *   <li>other = EmojiCompat font metadata loading</li>
 * </ul>
 */
public final class FetchTaskRunnable implements Runnable {

    /** 1 = HomeFragment download, other = EmojiCompat metadata loading */
    public final int action;
    public final Object task;

    public FetchTaskRunnable(int action, Object task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public final void run() {
        // default comes first in the text, but switch matches by value: 1 runs the HomeFragment
        // branch, every other value the font branch.
        switch (action) {
            default: {
                // EmojiCompat: load the emoji font and pass its metadata to the callback
                androidx.emoji2.text.l_2.b_2 fontRequestTask = (androidx.emoji2.text.l_2.b_2) task;
                Object state = fontRequestTask.d;
                boolean locked;
                // h is read under the lock on d; if it is already null, the method returns without
                // loading anything.
                synchronized (state) {
                    locked = fontRequestTask.h != null;
                }
                if (!locked) {
                    return;
                }
                try {
                    i0.m_2 fontFamilyResult = fontRequestTask.d();
                    int resultCode = fontFamilyResult.e;
                    // Code 2 only takes and releases the lock; being non-zero, it still fails the
                    // next check.
                    if (resultCode == 2) {
                        synchronized (fontRequestTask.d) {}
                    }
                    // Any non-zero code throws; the outer catch hands the error to h under the
                    // lock, then calls b().
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.o_2 repo;
                    try {
                        int traceId = h0.k_2.a;
                        h0.k_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.l_2.a_2 config = fontRequestTask.c;
                        Context context = fontRequestTask.a;
                        config.getClass();
                        i0.m_2[] fonts = {fontFamilyResult};
                        Typeface typeface = c0.f_2.a.b(context, fonts, 0);
                        MappedByteBuffer buf = c0.n.e(fontRequestTask.a, fontFamilyResult.a);
                        // Both the buffer and the typeface are required; either being null throws
                        // into the outer catch.
                        if (buf == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            h0.k_2.a_2.a("EmojiCompat.MetadataRepo.create");
                            repo = new androidx.emoji2.text.o_2(typeface, androidx.emoji2.text.n.a(buf));
                        } catch (Throwable traceErr) {
                            h0.k_2.a_2.b();
                            throw traceErr;
                        }
                        h0.k_2.a_2.b();
                    } catch (Throwable traceErr) {
                        h0.k_2.a_2.b();
                        throw traceErr;
                    }
                    // Each a(...) is matched by one b(): success closes both sections here, and
                    // every failure path closes as many as were opened.
                    h0.k_2.a_2.b();
                    // h is read again under the lock; the null check skips delivery if it is null
                    // by now.
                    synchronized (fontRequestTask.d) {
                        androidx.emoji2.text.f_2.h_2 callback = fontRequestTask.h;
                        if (callback != null) {
                            callback.b(repo);
                        }
                    }
                    // b() runs on both the success and the failure path.
                    fontRequestTask.b();
                } catch (Throwable error) {
                    synchronized (fontRequestTask.d) {
                        androidx.emoji2.text.f_2.h_2 callback2 = fontRequestTask.h;
                        if (callback2 != null) {
                            callback2.a(error);
                        }
                    }
                    fontRequestTask.b();
                }
                break;
            }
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
