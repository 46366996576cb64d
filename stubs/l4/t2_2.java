// Stand-in for the Google Mobile Ads settings manager (MobileAdsSettingManager, play-services-ads is not
// served): one instance with the lock a over the flags c (initializing) and d (initialized), and the lock e
// over the settings client f and the request configuration g.
package l4;

import android.content.Context;

public final class t2_2 {
    private static final t2_2 INSTANCE = new t2_2();

    public final Object a = new Object();
    public final Object e = new Object();
    public boolean c;
    public boolean d;
    public e1_2 f;
    public e4.q_2 g = new e4.q_2(-1, -1);

    public static t2_2 a() {
        return INSTANCE;
    }

    /**
     * Finishes initialization on the calling thread.
     */
    public void c(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }
}
