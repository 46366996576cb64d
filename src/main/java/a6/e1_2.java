/*
 * Singleton m2_2 whose zza_4 calls zza() on vb_2.t.s, casts the result to wb_2 and returns its
 * a0().
 */
package a6;

import java.util.List;

import u5.vb_2;
import u5.wb_2;

public final class e1_2 implements m2_2 {
    public static final e1_2 s = new e1_2();

    @Override
    public final Object zza_4() {
        List list = o2_2.a;
        return ((wb_2) vb_2.t.s.zza()).a0();

    }
}
