package com.zaldanix.codec;

/**
 * Shared scratch state of the character decoder in ModuleBinding: the current pair's position,
 * its two characters and their row/column in the key table. Callers hold {@link #lock} while
 * they use the fields.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int position;
    public static int firstChar;
    public static int secondChar;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;

    private DecoderState() {
    }
}
