// Stand-in for a Firebase measurement flag set; no flag server is reached, so a0() reads its default, off.
package u5;

public final class wb_2 {
    public boolean a0() {
        return false;
    }
}
