package com.zoho.invoice.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding helpers for the amounts shown side by side in the rounding preview rows. */
public final class AlignedRowComponent {

    private AlignedRowComponent() {
    }

    /**
     * [amount] rounded to the nearest multiple of [increment] by [mode], in [decimalPlaces]
     * places: 10.43 to an increment of 0.05 gives 10.45. Null when there is no positive increment
     * to round to (the caller then only scales the amount).
     */
    public static BigDecimal roundToIncrement(BigDecimal amount, BigDecimal increment, int decimalPlaces, RoundingMode mode) {
        if (amount == null || increment == null || increment.signum() <= 0) {
            return null;
        }
        BigDecimal steps = amount.divide(increment, 0, mode);
        return steps.multiply(increment).setScale(decimalPlaces, mode);
    }
}
