// Stand-in for the Google Mobile Ads flag registry: p8 is the flag that lets initialization leave the
// calling thread, a(flag) reads a flag. No flag server is reached, so b(Context) has nothing to load and
// every flag keeps its own value.
package o5;

import android.content.Context;

public final class tp {
    public static final br p8 = new br(Boolean.TRUE);

    public static void b(Context context) {
    }

    public Object a(Object flag) {
        return ((br) flag).d();
    }
}
