package n9;

/**
 * Generic source whose a method takes a receiver for T results.
 */
public interface a_2<T> {
    void a(a_3<T> resultReceiver);

    interface a_3<T> {
        void c(com.google.firebase.inject.Provider<T> result);
    }
}
