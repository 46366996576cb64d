// Stand-in for the Google Mobile Ads adapter creator handed to the settings client at initialization.
package o5;

public final class cz {
}
