// Stand-in for a Google Mobile Ads internal named constant (name and ordinal), e.g. NO_DECISION.
package o5;

public final class w70 {
    public final String a;
    public final int b;

    public w70(String name, int ordinal) {
        this.a = name;
        this.b = ordinal;
    }
}
