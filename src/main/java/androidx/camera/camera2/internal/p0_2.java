package androidx.camera.camera2.internal;

/**
 * String joins for query parameters and toString builders.
 */
public final class p0_2 {
    private p0_2() {
    }

    /** The four parts joined in order; a null part is written as "null". */
    public static String a(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** A builder holding label, value, nextLabel, next, then lastLabel, for the caller to append to. */
    public static StringBuilder b(String label, String nextLabel, String lastLabel, boolean value, boolean next) {
        StringBuilder sb = new StringBuilder(label);
        sb.append(value);
        sb.append(nextLabel);
        sb.append(next);
        sb.append(lastLabel);
        return sb;
    }
}
