// Stand-in for a Google Mobile Ads internal merged singleton; the int picks which of its merged roles it plays.
package o5;

public final class yg0 {
    public final int a;

    public yg0(int type) {
        this.a = type;
    }
}
