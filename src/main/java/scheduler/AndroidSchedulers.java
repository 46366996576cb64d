/*
 * Exposes MAIN_THREAD, a HandlerScheduler that posts work to the main looper. The static block
 * reads the holder's instance on first use of this class, rejects null, and rethrows any failure
 * through Exceptions.propagate.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

public final class AndroidSchedulers {

    public static final HandlerScheduler MAIN_THREAD;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainThreadHolder.handlerScheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable t) {
            throw Exceptions.propagate(t);
        }
        MAIN_THREAD = scheduler;
    }

    public static final class MainThreadHolder {

        public static final HandlerScheduler handlerScheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

}
