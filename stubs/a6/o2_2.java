// Stand-in for the Firebase measurement list of registered flags.
package a6;

import java.util.ArrayList;
import java.util.List;

public final class o2_2 {
    public static final List a = new ArrayList();
}
