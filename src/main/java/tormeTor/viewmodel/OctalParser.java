/*
 * Parses an ASCII octal number from a fixed-width byte field; an empty or all-padding field gives
 * 0.
 */
package tormeTor.viewmodel;

public final class OctalParser {
    public static final int RADIX_FLAG = 0;
    public static final int RADIX_FLAG_ALT = 0;

    // Leading spaces and zeros are skipped; a NUL or a later space ends the number.
    public static long parseOctal(byte[] buffer, int offset, int length) {
        long result = 0;
        boolean stillPadding = true;
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            byte currentByte = buffer[i];
            if (currentByte == 0) {
                break;
            }
            // A zero after the first digit falls through and counts as a digit, while a space
            // after it ends the number.
            if (currentByte == 32 || currentByte == 48) {
                if (stillPadding) {
                    continue;
                }
                if (currentByte == 32) {
                    break;
                }
            }
            stillPadding = false;
            // Digits are not range-checked; each adds its offset from '0' after a three-bit shift.
            // For example, bytes ' ', '0', '1', '7', ' ' give 15.
            result = (result << 3) + (currentByte - 48);
        }
        return result;
    }
}
