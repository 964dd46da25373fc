/*
 * XORs selected bytes of a buffer with a mask, and rethrows any throwable without declaring it,
 * preferring the copy made by ktor's tryCopyException.
 */
package tormeTor.cashTransaction.ui.viewModel;

import io.ktor.utils.io.ExceptionUtilsJvmKt;

public final class ByteArrayUtils {
    public static final int FLAG_B = 0;
    public static final int FLAG_A = 0;
    public static final int FLAG_C = 0;
    public static final int FLAG_D = 0;

    public static void applyXorMask(byte[] buffer, byte mask, long bitMask) {
        for (int pos = 0; pos < buffer.length; pos++) {
            // Java masks long shifts to six bits, so position 64 tests bit 0 again. For example,
            // bitMask 0b101 XORs bytes 0 and 2.
            long bit = 1L << pos;
            if ((bit & bitMask) != 0) {
                buffer[pos] ^= mask;
            }
        }
    }

    public static final void sneakyThrow(Throwable throwable) {
        Throwable cause = null;
        try {
            cause = ExceptionUtilsJvmKt.tryCopyException(throwable, throwable);
        } catch (Throwable ignored) {
            // Fall back to the original throwable.
        }
        // The unchecked cast to RuntimeException lets a checked exception escape without a throws
        // clause.
        ByteArrayUtils.<RuntimeException>rethrowUnchecked(cause != null ? cause : throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
