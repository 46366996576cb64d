// Stand-in for a Firebase measurement flag holder: s supplies its flags (wb_2), made once on first use.
package u5;

public final class vb_2 {
    public static final vb_2 t = new vb_2();

    public final r5_2 s = new t5_2(wb_2::new);
}
