package calculator;

import java.math.BigDecimal;

/** Starting values of a tax calculation. */
public final class CalculatorDefaults {
    private CalculatorDefaults() {
    }

    /** The amount a calculation starts from: zero (a transaction's totals and its zeroAmount). */
    public static final BigDecimal DEFAULT_AMOUNT = BigDecimal.ZERO;
}
