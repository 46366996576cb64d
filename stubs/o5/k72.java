// Stand-in for a Google Mobile Ads internal singleton that AdsUtils only creates.
package o5;

public final class k72 {
}
