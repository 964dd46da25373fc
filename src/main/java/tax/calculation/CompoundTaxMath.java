package tax.calculation;

import com.zoho.finance.entity.calculator.enums.RoundingModeType;

import java.math.BigDecimal;
import java.math.RoundingMode;

import constants.MoneyConstants;

import model.DiscountState;
import model.InvoiceCalcResult;

import calc.AmountPair;
import calc.DecimalRounding;
import calc.RoundingHelper;

/**
 * Tax arithmetic on BigDecimal amounts and percentages.
 */
public final class CompoundTaxMath {

  /**
   * Compound part of the current percent, charged on the percentages that precede it,
   * rounded to three decimals.
   */
  public static BigDecimal compoundTaxAmount(BigDecimal runningTotal, BigDecimal currentPercent) throws Exception {
    // Example: running 15 and current 5 leave 10 preceding, and 10 × 5 × 0.01 = 0.500.
    BigDecimal precedingPercent = runningTotal.subtract(currentPercent);
    BigDecimal compoundedValuePercent = precedingPercent.multiply(currentPercent.multiply(new BigDecimal("0.01")));
    return DecimalRounding.round(compoundedValuePercent, 3, RoundingMode.HALF_UP);
  }

  /**
   * Tax contained in the given amount at the given percent, with its foreign currency value.
   */
  public static AmountPair computeInclusiveTax(InvoiceCalcResult calc, DiscountState discount,
                                               BigDecimal taxPercent, AmountPair amounts) throws Exception {
    BigDecimal exchangeRate = discount.exchangeRate;
    int decimalPlaces = discount.decimalPlaces;
    int fcyDecimalPlaces = calc.fcyDecimalPlaces;
    RoundingModeType roundingMode = calc.roundingMode;
    RoundingModeType fcyRoundingMode = calc.fcyRoundingMode;
    boolean isTaxRounded = TaxAmounts.usesEntityLevelRounding(calc);
    // Passing the same percent as total and own rate extracts amount × p / (100 + p), e.g. 10 from
    // 110 at 10%. The result is rounded even under entity-level rounding.
    BigDecimal taxAmount = RoundingHelper.round(
        calculateTaxAmount(taxPercent, taxPercent, amounts.amount, true, isTaxRounded, decimalPlaces, roundingMode),
        decimalPlaces, roundingMode);
    BigDecimal taxAmountFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, taxAmount, exchangeRate);
    return new AmountPair(taxAmount, taxAmountFcy);
  }

  /**
   * Tax amount for the given percent on the given base. For tax inclusive prices the tax is
   * extracted from the base using the total tax percent; the result is rounded unless taxes
   * are rounded at entity level.
   */
  public static BigDecimal calculateTaxAmount(BigDecimal totalTaxPercent, BigDecimal taxPercent,
                                              BigDecimal taxBase, boolean isTaxIncludeInPrice,
                                              boolean isTaxRounded, Integer taxDecimal,
                                              RoundingModeType roundingMode) throws Exception {
    BigDecimal val;
    if (isTaxIncludeInPrice) {
      BigDecimal valPrice = totalTaxPercent.add(new BigDecimal("100.00"));
      // A total percent of -100 would divide by zero, so the negated base is returned instead.
      if (valPrice.compareTo(MoneyConstants.ZERO) == 0) {
        val = RoundingHelper.round(
            taxBase.negate(),
            10,
            RoundingModeType.ROUND_HALF_UP
        );
      } else {
        // Example: 10% inside 115.5 with a 15.5% total is 10 × 115.5 / 115.5 = 10, kept to ten
        // decimals.
        val = taxPercent.multiply(taxBase).divide(valPrice, 10, RoundingModeType.ROUND_HALF_UP.getRoundingMode());
      }
    } else {
      // Exclusive amounts keep the full product scale until the rounding below.
      val = taxBase.multiply(taxPercent.multiply(new BigDecimal("0.01")));
    }
    if (isTaxRounded) {
      return val;
    }
    // taxDecimal must be non-null here; unboxing a null throws NullPointerException.
    return RoundingHelper.round(val, taxDecimal.intValue(), roundingMode);
  }
}
