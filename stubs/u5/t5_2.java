// Stand-in for the measurement SDK's shaded Guava NonSerializableMemoizingSupplier: the delegate runs once
// and is then dropped.
package u5;

public final class t5_2 implements r5_2 {
    private volatile r5_2 delegate;
    private Object value;

    public t5_2(r5_2 delegate) {
        // Null accepted, so zza() returns null; Guava's constructor throws.
        this.delegate = delegate;
    }

    @Override
    public Object zza() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.zza();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
