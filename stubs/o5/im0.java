// Stand-in for a Google Mobile Ads internal interface whose c0() the AdsUtils consumer calls.
package o5;

public interface im0 {
    void c0();
}
