package a6;

import java.io.IOException;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;

public final class e3_2 implements Runnable {
    public final d3_2 s;

    public final int t;

    public final Throwable u;

    public final byte[] v;

    public final String w;

    public final Map x;

    /**
     * The listener must be non-null. run passes the stored values to c in the order url, status,
     * error, body, headers.
     */
    public e3_2(
            String url, d3_2 listener, int statusCode, IOException error, byte[] body, Map headers) {
        Preconditions.checkNotNull(listener);
        this.s = listener;
        this.t = statusCode;
        this.u = error;
        this.v = body;
        this.w = url;
        this.x = headers;
    }

    @Override
    public final void run() {
        this.s.c(this.w, this.t, this.u, this.v, this.x);
    }
}
