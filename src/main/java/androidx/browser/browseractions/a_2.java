package androidx.browser.browseractions;

/**
 * Three-part string join, used to quote values.
 */
public final class a_2 {
    private a_2() {
    }

    /** first + second + third; a null part is written as "null". */
    public static String e(String first, String second, String third) {
        return first + second + third;
    }
}
