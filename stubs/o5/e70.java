// Stand-in for the Google Mobile Ads background executors.
package o5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e70 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();
}
