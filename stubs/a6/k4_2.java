// Stand-in for the Firebase measurement service wrapper: s is the service.
package a6;

public final class k4_2 {
    public final r6_2 s;

    public k4_2(r6_2 service) {
        this.s = service;
    }
}
