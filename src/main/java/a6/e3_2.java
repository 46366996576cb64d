/*
 * Holds the outcome of a request to a URL (status code, error, body and headers) and, when run,
 * passes all five values to a d3_2 listener in one c call. Because the values are captured up
 * front, the Runnable can be handed to another thread for delivery.
 */
package a6;

import java.io.IOException;
import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;

public final class e3_2 implements Runnable {
    public final d3_2 listener;

    public final int statusCode;

    public final Throwable error;

    public final byte[] body;

    public final String url;

    public final Map headers;

    public e3_2(
            String url, d3_2 listener, int statusCode, IOException error, byte[] body, Map headers) {
        // Throws NullPointerException here rather than later inside run(); the other arguments are
        // not checked and may be null.
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.listener.c(this.url, this.statusCode, this.error, this.body, this.headers);
    }
}
