// Stand-in for the Firebase measurement service: a() opens its data store u once, H(component) throws
// unless the component is there.
package a6;

public final class r6_2 {
    public j_2 u;

    public synchronized void a() {
        if (u == null) {
            u = new j_2();
        }
    }

    public static void H(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
