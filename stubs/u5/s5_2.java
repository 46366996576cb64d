// Stand-in for the measurement SDK's shaded Guava MemoizingSupplier (serializable): the delegate runs once.
package u5;

import java.io.Serializable;

public final class s5_2 implements r5_2, Serializable {
    private final r5_2 delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public s5_2(r5_2 delegate) {
        // Null is accepted here; Guava's constructor rejects it at once.
        this.delegate = delegate;
    }

    @Override
    public Object zza() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.zza();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
