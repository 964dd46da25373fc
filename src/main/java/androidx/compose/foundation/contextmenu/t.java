package androidx.compose.foundation.contextmenu;

import android.os.Bundle;

/**
 * Small builders for fragment arguments and SQL selection text.
 */
public final class t {
    private t() {
    }

    /** A new Bundle holding only the string value under key. */
    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The four parts joined in order; a null part is written as "null". */
    public static String c(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
