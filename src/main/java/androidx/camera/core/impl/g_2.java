package androidx.camera.core.impl;

/**
 * String builders shared by toString methods and table definitions.
 */
public final class g_2 {
    private g_2() {
    }

    /** prefix + first + middle + second + suffix, e.g. "Result(a=" 1 ", b=" 2 ")". */
    public static String a(String prefix, int first, int second, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** A new builder holding text, for the caller to append to. */
    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
