// Stand-in for the Google Mobile Ads initialization listener handed to the settings client.
package l4;

public final class s2_2 {
    public final t2_2 a;

    public s2_2(t2_2 settingManager) {
        this.a = settingManager;
    }
}
