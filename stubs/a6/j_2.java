// Stand-in for the Firebase measurement data store: values kept in memory under three keys.
package a6;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j_2 {
    public final Map<List<String>, Object> s = new HashMap<>();

    public Object M(String first, String second, String third) {
        return s.get(Arrays.asList(first, second, third));
    }
}
