// Stand-in for a Google Mobile Ads internal singleton that e0_2 only creates.
package o5;

public final class l72 {
}
