// Stand-in for the Google Mobile Ads task that initializes the settings manager on a background executor.
package l4;

import android.content.Context;

public final class q2_2 implements Runnable {
    public final t2_2 a;
    public final Context b;

    public q2_2(t2_2 settingManager, Context context) {
        this.a = settingManager;
        this.b = context;
    }

    @Override
    public void run() {
        a.c(b);
    }
}
