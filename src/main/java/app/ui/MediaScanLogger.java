/*
 * Receives media-scan completion callbacks and prints the path and URI back to back, with no
 * separator or newline.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Prints media scan results to stdout.
 */
public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        System.out.print(path);
        System.out.print(uri);
    }
}
