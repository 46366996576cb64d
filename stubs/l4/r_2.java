// Stand-in for the Google Mobile Ads client singletons: d.c reads flags.
package l4;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final o5.tp c = new o5.tp();
}
