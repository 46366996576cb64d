/*
 * Singleton m2_2 whose zza_4 returns y9_2.t.zza().j0(), cast to int and boxed as an Integer.
 */
package a6;

import java.util.List;

import u5.y9_2;

public final class e2_2 implements m2_2 {
    public static final e2_2 s = new e2_2();

    @Override
    public final Object zza_4() {
        List list = o2_2.a;
        return Integer.valueOf((int) y9_2.t.zza().j0());
    }
}
