package calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounds an amount to a number of decimal places with a java.math rounding mode. */
public final class DecimalRounding {

    private DecimalRounding() {
    }

    public static BigDecimal round(BigDecimal value, int decimalPlaces, RoundingMode roundingMode) {
        return value.setScale(decimalPlaces, roundingMode);
    }
}
