package androidx.camera.camera2.internal;

/**
 * toString helper for a single int field.
 */
public final class y0_2 {
    private y0_2() {
    }

    /** prefix + value + suffix, e.g. "Edit(rowIndex=" 3 ")". */
    public static String c(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
