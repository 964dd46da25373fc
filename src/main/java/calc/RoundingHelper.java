package calc;

import com.zoho.finance.entity.calculator.enums.RoundingModeType;

import java.math.BigDecimal;

/**
 * The calculation's rounding steps: to the currency's decimal places in the organisation's
 * rounding mode, to the tax rounding limit, and the conversion to the transaction's currency.
 */
public final class RoundingHelper {

    private RoundingHelper() {
    }

    public static BigDecimal round(BigDecimal value, int decimalPlaces, RoundingModeType roundingMode) {
        return DecimalRounding.round(value, decimalPlaces, roundingMode.getRoundingMode());
    }

    /**
     * Rounds to a multiple of [limit] (the tax rounding limit, e.g. 0.05), then to the decimal
     * places; without a limit (null or zero) only to the decimal places.
     */
    public static BigDecimal roundToLimit(int decimalPlaces, RoundingModeType roundingMode, BigDecimal value, BigDecimal limit) {
        if (limit == null || limit.signum() == 0) {
            return round(value, decimalPlaces, roundingMode);
        }
        BigDecimal steps = value.divide(limit, 0, roundingMode.getRoundingMode());
        return round(steps.multiply(limit), decimalPlaces, roundingMode);
    }

    /** The base-currency [value] in the transaction's currency: times the exchange rate, rounded. */
    public static BigDecimal toFcy(int decimalPlaces, RoundingModeType roundingMode, BigDecimal value, BigDecimal exchangeRate) {
        return round(value.multiply(exchangeRate), decimalPlaces, roundingMode);
    }
}
