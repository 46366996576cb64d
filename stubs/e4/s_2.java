// Stand-in for Google Mobile Ads VersionInfo (major, minor, micro).
package e4;

public final class s_2 {
    public final int a;
    public final int b;
    public final int c;

    public s_2(int major, int minor, int micro) {
        this.a = major;
        this.b = minor;
        this.c = micro;
    }
}
