// Stand-in for the Google Mobile Ads request-configuration parcel sent to the settings client.
package l4;

public final class n3_2 {
    public final int a;
    public final int b;

    public n3_2(e4.q_2 requestConfiguration) {
        this.a = requestConfiguration.a;
        this.b = requestConfiguration.b;
    }
}
