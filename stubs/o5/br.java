// Stand-in for a Google Mobile Ads internal flag: it holds one value, read with d(). a and b allow the
// two background ways of initializing; both are off here, so initialization runs on the calling thread.
package o5;

public final class br {
    public static final br a = new br(Boolean.FALSE);
    public static final br b = new br(Boolean.FALSE);

    private final Object value;

    public br(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
