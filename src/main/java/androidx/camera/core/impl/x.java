package androidx.camera.core.impl;

/**
 * toString step: a flag and the closing character.
 */
public final class x {
    private x() {
    }

    /** Appends value and end to sb and returns the whole text. */
    public static String d(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
