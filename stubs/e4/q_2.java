// Stand-in for Google Mobile Ads RequestConfiguration: a is the child-directed tag, b the under-age tag
// (-1 when unset).
package e4;

public final class q_2 {
    public final int a;
    public final int b;

    public q_2(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
    }
}
