package androidx.constraintlayout.core.state;

import java.util.HashMap;

/**
 * Builds the one-entry request maps sent with API calls.
 */
public final class b_2 {
    private b_2() {
    }

    /** A new map holding only key to value. */
    public static HashMap<String, Object> c(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
