// Stand-in for the Google Mobile Ads logger: writes to the Android log under the tag "Ads".
package o5;

import android.util.Log;

public final class l70 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
