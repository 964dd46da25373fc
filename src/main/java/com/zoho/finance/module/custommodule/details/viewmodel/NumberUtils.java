package com.zoho.finance.module.custommodule.details.viewmodel;

import java.math.BigDecimal;

/** Checks on the calculation's amounts. */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** The amount is set and not zero (0.00 counts as zero). */
    public static boolean isNonZero(BigDecimal value) {
        return value != null && value.signum() != 0;
    }
}
