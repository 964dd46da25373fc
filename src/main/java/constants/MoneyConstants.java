package constants;

import java.math.BigDecimal;

/** Amounts the calculation starts its running totals from. */
public final class MoneyConstants {

    private MoneyConstants() {
    }

    public static final BigDecimal ZERO = BigDecimal.ZERO;
}
