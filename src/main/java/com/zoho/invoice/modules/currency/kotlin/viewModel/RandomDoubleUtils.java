package com.zoho.invoice.modules.currency.kotlin.viewModel;

public final class RandomDoubleUtils {
    public static final int zeroFirst = 0;
    public static final int zeroSecond = 0;

    // Converts the value of l, read as unsigned, to a double.
    public static final double toUnitDouble(long l) {
        // The unsigned shift keeps the high part non-negative. For example, -1 maps to about 2^64.
        return (double) (l >>> 11) * 2048 + (l & 0x7ffL);
    }
}
