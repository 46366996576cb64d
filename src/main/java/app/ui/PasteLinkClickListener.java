/*
 * Drives HomeFragment's paste button in mode 0 and dismisses an AlertDialog in any other mode.
 * Mode 0 may first request storage permissions without waiting for an answer. If isFetching is
 * false it pastes from the clipboard. Otherwise it checks the network and the field, then routes
 * by link segment: /stories/ and unmatched text use storyUrlPath, while /tv/, /reel/ and /p/ use
 * indexUrlPath.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.elvario.storysaverandreelsdownloader.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import utils.ImageScanner;

/**
 * Click listener used in two places.
 *
 * <p>The {@code mode} integer selects which behaviour to execute:
 * <ul>
 *   <li>0 = HomeFragment paste-link button: permission check, field validation, URL routing</li>
 *   <li>other = SettingActivity rate-alert dismiss</li>
 * </ul>
 */
public final class PasteLinkClickListener implements View.OnClickListener {

    /** 0 = HomeFragment paste link, other = SettingActivity dismiss rate dialog */
    public final int mode;
    /**
     * A HomeFragment for mode 0, an AlertDialog for any other mode.
     */
    public final Object host;

    public PasteLinkClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // HomeFragment: paste-link button
                HomeFragment fragment = (HomeFragment) host;
                // Both branches test the same two permissions. Up to API 28 the request uses code
                // 12 with write listed first; later versions use code 13 with read first.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment returns null here and checkNotNull throws, so in that
                    // case the null test further down is never reached.
                    Intrinsics.checkNotNull(activity);
                    // A request goes out only when write and read are both missing; if either is
                    // granted nothing is asked.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        FragmentActivity activity2 = fragment.getActivity();
                        Intrinsics.checkNotNull(activity2);
                        if (ContextCompat.checkSelfPermission(activity2, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            FragmentActivity activity3 = fragment.getActivity();
                            Intrinsics.checkNotNull(activity3);
                            String[] strArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE};
                            // requestPermissions is asynchronous, so the code below runs at once,
                            // before the user answers, and the answer comes back to the activity
                            // under code 12.
                            ActivityCompat.requestPermissions(activity3, strArr, 12);
                        }
                    }
                } else {
                    FragmentActivity activity4 = fragment.getActivity();
                    Intrinsics.checkNotNull(activity4);
                    if (ContextCompat.checkSelfPermission(activity4, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        FragmentActivity activity5 = fragment.getActivity();
                        Intrinsics.checkNotNull(activity5);
                        if (ContextCompat.checkSelfPermission(activity5, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            FragmentActivity activity6 = fragment.getActivity();
                            Intrinsics.checkNotNull(activity6);
                            String[] strArr2 = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // Code 13, unlike 12 above, lets a result callback tell the two API
                            // paths apart.
                            ActivityCompat.requestPermissions(activity6, strArr2, 13);
                        }
                    }
                }
                // Nothing below runs when the fragment is detached.
                if (fragment.getActivity() != null) {
                    if (fragment.isFetching) {
                        EditText pasteField = fragment.binding.pasteED;
                        if (ImageScanner.isNetworkAvailable(fragment.getActivity())) {
                            Editable text = pasteField.getText();
                            // An empty or whitespace-only field only gets the R.string.field
                            // toast.
                            if (text != null && !StringsKt.isBlank(text)) {
                                fragment.binding.cancelBtn.setVisibility(View.VISIBLE);
                                // Each click installs a fresh ClearPasteClickListener, which hides
                                // the button with INVISIBLE when pressed.
                                fragment.binding.cancelBtn.setOnClickListener(new ClearPasteClickListener(pasteField, fragment));
                                Editable text2 = pasteField.getText();
                                // The contains checks are case-sensitive and run in order, so a
                                // link holding both /stories/ and /p/ takes the stories route,
                                // e.g. ".../stories/name/1" calls fetchMedia(storyUrlPath).
                                if (text2 != null && StringsKt.contains(text2, "/stories/", false)) {
                                    fragment.binding.cancelBtn.setVisibility(View.VISIBLE);
                                    if (fragment.getActivity() != null) {
                                        // The argument is a path field of the fragment, not the
                                        // pasted text itself.
                                        fragment.fetchMedia(fragment.storyUrlPath);
                                    }
                                } else {
                                    Editable text3 = pasteField.getText();
                                    // /tv/, /reel/ and /p/ all lead to the same indexUrlPath call
                                    // and differ only in which test matches.
                                    if (text3 != null && StringsKt.contains(text3, "/tv/", false)) {
                                        if (fragment.getActivity() != null) {
                                            fragment.fetchMedia(fragment.indexUrlPath);
                                        }
                                    } else {
                                        Editable text4 = pasteField.getText();
                                        if (text4 != null && StringsKt.contains(text4, "/reel/", false)) {
                                            if (fragment.getActivity() != null) {
                                                fragment.fetchMedia(fragment.indexUrlPath);
                                            }
                                        } else {
                                            Editable text5 = pasteField.getText();
                                            if (text5 != null && StringsKt.contains(text5, "/p/", false)) {
                                                if (fragment.getActivity() != null) {
                                                    fragment.fetchMedia(fragment.indexUrlPath);
                                                }
                                            } else {
                                                // Fallback for any non-blank text without those
                                                // segments, such as a bare name: it is logged as a
                                                // username and fetched through storyUrlPath.
                                                fragment.binding.cancelBtn.setVisibility(View.VISIBLE);
                                                if (fragment.getActivity() != null) {
                                                    Log.d("TAG", "pasteLinkED: username");
                                                    fragment.fetchMedia(fragment.storyUrlPath);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.field), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Snackbar duration -1 is Snackbar.LENGTH_SHORT.
                            Snackbar.make(fragment.binding.rootLayout, fragment.getString(R.string.internet), -1).show();
                        }
                    } else {
                        // With isFetching false the button only pastes, the same call that
                        // PremiumClickListener makes in mode 0.
                        fragment.pasteFromClipboard();
                    }
                }
                break;
            }
            default: {
                // SettingActivity: rateAlert.dismiss()
                AlertDialog rateAlert = (AlertDialog) host;
                // Only the dialog held in host is closed; no other state changes.
                rateAlert.dismiss();
                break;
            }
        }
    }
}
