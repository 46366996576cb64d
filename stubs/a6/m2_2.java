// Stand-in for the Firebase measurement flag-value supplier interface.
package a6;

public interface m2_2 {
    Object zza_4();
}
