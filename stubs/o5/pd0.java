// Stand-in for a Google Mobile Ads internal merged singleton; the int picks which of its merged roles it plays.
package o5;

public final class pd0 {
    public final int a;

    public pd0(int type) {
        this.a = type;
    }
}
