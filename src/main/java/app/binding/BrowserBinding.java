/*
 * Wraps the browser tab's inflated root. bind casts that root to FrameLayout, which throws
 * ClassCastException for any other type. The constructor then looks up the WebView and the
 * progress spinner once by id. A missing id leaves that field null.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvario.storysaverandreelsdownloader.R;

/** View binding of layout fragment_browser (the browser tab). */
public final class BrowserBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webVW;
    public final ProgressBar spin;

    private BrowserBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.webVW = rootView.findViewById(R.id.webVW);
        this.spin = rootView.findViewById(R.id.spin);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserBinding bind(@NonNull View rootView) {
        return new BrowserBinding((FrameLayout) rootView);
    }
}
