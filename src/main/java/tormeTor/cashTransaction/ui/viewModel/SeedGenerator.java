/*
 * Packs two ints into one 64-bit seed and expands it into four words, each 1812433253 times
 * (previous XOR previous shifted right by 30) plus its index.
 */
package tormeTor.cashTransaction.ui.viewModel;

public final class SeedGenerator {
    public static final int SEED_A = 0;
    public static final int SEED_B = 0;
    public static final int SEED_C = 0;
    public static final int SEED_D = 0;
    public static final int SEED_E = 0;

    public static long[] createSeedState(int hi, int lo) {
        long[] state = new long[4];
        // Masking stops sign extension: hi=1, lo=-1 gives 0x00000001FFFFFFFF rather than -1.
        state[0] = (lo & 0xFFFFFFFFL) | ((hi & 0xFFFFFFFFL) << 32);
        for (int i = 1; i < 4; i++) {
            long prev = state[i - 1];
            // >> is arithmetic, so a negative word shifts in ones; the product wraps modulo 2^64.
            state[i] = (1812433253L * (prev ^ (prev >> 30))) + i;
        }
        return state;
    }
}
