// Stand-in for a Firebase measurement flag holder: zza() gives its flags (z9_2).
package u5;

public final class y9_2 {
    public static final y9_2 t = new y9_2();

    private final z9_2 flags = new z9_2();

    public z9_2 zza() {
        return flags;
    }
}
