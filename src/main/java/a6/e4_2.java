/*
 * Callable that runs owner.s.a(), takes the j_2 from owner.s.u, passes it to r6_2.H and then
 * returns M called on it with the three stored strings.
 */
package a6;

import java.util.concurrent.Callable;

public final class e4_2 implements Callable {
    public final k4_2 owner;
    public final String s;
    public final String t;
    public final String u;

    @Override
    public final Object call() {
        this.owner.s.a();
        j_2 storage = this.owner.s.u;
        r6_2.H(storage);
        return storage.M(this.s, this.t, this.u);

    }

    /**
     * The strings are kept as s, t and u and reach M in that same order.
     */
    public e4_2(k4_2 owner, String first, String second, String third) {
        this.owner = owner;
        this.s = first;
        this.t = second;
        this.u = third;

    }

}
