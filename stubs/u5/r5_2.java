// Stand-in for the Supplier of the Guava copy shaded into the Firebase measurement SDK (not served).
package u5;

public interface r5_2 {
    Object zza();
}
