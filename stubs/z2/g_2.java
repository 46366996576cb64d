// Stand-in for a Google Mobile Ads internal callback interface that AdsUtils implements (its d() does nothing).
package z2;

public interface g_2 {
    void d();
}
