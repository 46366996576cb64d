// Stand-in for the Firebase measurement network-response callback.
package a6;

import java.util.Map;

public interface d3_2 {
    void c(String url, int statusCode, Throwable error, byte[] body, Map headers);
}
