// Stand-in for a Firebase measurement flag set with two number flags; no flag server is reached, so both
// read their default, 0.
package u5;

public final class z9_2 {
    public long G() {
        return 0L;
    }

    public long j0() {
        return 0L;
    }
}
