/*
 * RxJava Scheduler that runs tasks on an Android Handler's thread. scheduleDirect posts a
 * ScheduledRunnable straight to the handler. createWorker returns a HandlerWorker that sends
 * messages tagged with itself, so one dispose call can cancel all of its pending tasks. Each task
 * is wrapped in a ScheduledRunnable, which can cancel itself and routes thrown errors to
 * RxJavaPlugins.onError.
 */
package scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // A delay of 0 still queues the task behind pending messages rather than running it inline.
        handler.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }

    public static final class HandlerWorker extends Scheduler.Worker {

        public final Handler handler;

        /**
         * Volatile because dispose may run on a different thread from schedule; once it is true,
         * new schedule calls return an already-disposed Disposable.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Disposable empty = Disposables.disposed();

            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) return empty;

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            // The delay is converted to milliseconds, so sub-millisecond delays become 0; for
            // example, 500 microseconds is sent with no delay.
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return empty;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Passing this as the token removes every queued message whose obj is this worker,
            // which covers each task it still has pending.
            handler.removeCallbacksAndMessages(/*token*/this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;
        public final Runnable runnable;
        /**
         * Reported by isDisposed; dispose sets it and removes this runnable from the handler's
         * queue.
         */
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Errors thrown by the task are sent to RxJavaPlugins.onError rather than propagated
            // through the handler's dispatch.
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
