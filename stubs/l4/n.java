// Stand-in for the Google Mobile Ads client API that the settings client is created from.
package l4;

public final class n {
}
