/*
 * Checks that data from index size up to endOfLimit is well-formed UTF-8, reading bytes as signed
 * values so that 0x80-0xFF appear as -128 to -1. validateUtf8 skips ASCII and then checks each
 * multi-byte sequence. A sequence cut off at the end goes to partialCodePoint, which packs the
 * leftover bytes into one int and uses combineTwoBytes when there are two of them.
 */
package com.zoho.finance.module.custommodule.details.viewmodel;

public final class Utf8Utils {
    public static final int COMPLETE = 0;
    public static final int DEFAULT_OFFSET = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_STATE = 0;

    // Packs the bytes of a truncated trailing sequence into a state value, or -1 if they are malformed.
    public static int partialCodePoint(byte[] data, int size, int endOfLimit) {
        // The lead byte sits at size - 1, and i counts the bytes after it.
        int byte1 = data[size - 1];
        int i = endOfLimit - size;
        if (i == 0) {
            if (byte1 > -12) {
                return -1;
            }
            return byte1;
        }
        if (i == 1) {
            return combineTwoBytes(byte1, data[size]);
        }
        if (i != 2) {
            throw new AssertionError();
        }
        int byte2 = data[size];
        int byte3 = data[size + 1];
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
            return (byte3 << 16) ^ ((byte2 << 8) ^ byte1);
        }
        return -1;
    }

    /**
     * Returns -1 if the lead is above 0xF4, or if the second byte is above 0xBF (-65 signed) and
     * so is not a continuation byte.
     */
    public static int combineTwoBytes(int byte1, int byte2) {
        if (byte1 <= -12) {
            if (byte2 <= -65) {
                return (byte2 << 8) ^ byte1;
            }
        }
        return -1;
    }

    public static void checkArgument(boolean condition, String s, Object... objects) {
        if (!condition) {
            throw new IllegalStateException(String.format(s, objects));
        }
    }


    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of an incomplete trailing sequence.
    public static int validateUtf8(byte[] data, int size, int endOfLimit) {
        // Skip the leading ASCII run.
        while (size < endOfLimit && data[size] >= 0) {
            size++;
        }
        if (size >= endOfLimit) {
            return 0;
        }
        int byte1;
        while (size < endOfLimit) {
            byte1 = data[size++];
            if (byte1 < 0) {
                int byte2 = 0;
                // Leads below 0xE0 (-32) start two-byte sequences. Values 0x80-0xC1 (below -62)
                // are stray continuation bytes or leads that could only encode ASCII in overlong
                // form.
                if (byte1 < -32) {
                    if (size >= endOfLimit) {
                        return byte1;
                    }
                    if (byte1 < -62) {
                        return -1;
                    }
                    int size2 = size + 1;
                    if (data[size] > -65) {
                        return -1;
                    }
                    size = size2;
                } else if (byte1 < -16) {
                    if (size >= endOfLimit - 1) {
                        // For {0x41, 0xE2, 0x82}, the ASCII byte is skipped and reading 0xE2
                        // leaves size at 2, which equals endOfLimit - 1. So partialCodePoint gets
                        // i = 1 and packs 0xE2 with 0x82.
                        return partialCodePoint(data, size, endOfLimit);
                    }
                    int size2 = size + 1;
                    byte2 = data[size];
                    // After 0xE0 the second byte must be at least 0xA0, or the form is overlong.
                    // After 0xED it must be below 0xA0, which keeps out the surrogates
                    // U+D800-U+DFFF.
                    if (byte2 > -65 || (byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96)) {
                        return -1;
                    }
                    size = size2 + 1;
                    if (data[size2] > -65) {
                        return -1;
                    }
                } else {
                    if (size >= endOfLimit - 2) {
                        return partialCodePoint(data, size, endOfLimit);
                    }
                    int size2 = size + 1;
                    byte2 = data[size];
                    // The shift-and-add test rejects leads above 0xF4. It also rejects second
                    // bytes that would give an overlong form or a code point past U+10FFFF.
                    if (byte2 > -65 || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0) {
                        return -1;
                    }
                    int size3 = size2 + 1;
                    if (data[size2] > -65) {
                        return -1;
                    }
                    size = size3 + 1;
                    if (data[size3] > -65) {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }
}
