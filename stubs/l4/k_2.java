// Stand-in for the Google Mobile Ads settings-client creator; the client is made in this process.
package l4;

import android.content.Context;

public final class k_2 {
    public k_2(n clientApi, Context context) {
    }

    public Object d(Context context, boolean remote) {
        return new e1_2();
    }
}
