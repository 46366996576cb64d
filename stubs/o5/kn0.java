// Stand-in for a Google Mobile Ads internal consumer interface (play-services-ads is not served).
package o5;

public interface kn0 {
    void a_6(Object obj);
}
