// Stand-in for the Google Mobile Ads client singletons: f.b is the client API.
package l4;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n b = new n();
}
