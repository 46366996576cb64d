/*
 * A deferred value: whenAvailable registers a handler that is given a Provider of T.
 */
package n9;

/**
 * Generic source whose whenAvailable method takes a receiver for T results.
 */
public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> resultReceiver);

    interface DeferredHandler<T> {
        void handle(com.google.firebase.inject.Provider<T> result);
    }
}
