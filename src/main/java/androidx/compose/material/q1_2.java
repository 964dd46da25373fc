package androidx.compose.material;

/**
 * String join used by labels and file names.
 */
public final class q1_2 {
    private q1_2() {
    }

    /** first + second; a null part is written as "null", as string concatenation does. */
    public static String e(String first, String second) {
        return first + second;
    }
}
