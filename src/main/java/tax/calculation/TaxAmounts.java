/*
 * Turns a line item's tax list into a total tax percentage and, for tax-inclusive items, the tax
 * contained in the item, with per-tax arithmetic done by CompoundTaxMath. sumLineItemTaxes gives
 * the divisor percentage that computeCompoundTaxAdjustment passes on to calculateTaxAmount.
 * usesEntityLevelRounding chooses whether each tax amount is left unrounded for rounding at entity
 * level or rounded per tax.
 */
package tax.calculation;

import com.zoho.finance.entity.calculator.enums.RoundingModeType;
import com.zoho.finance.entity.calculator.enums.TaxCalculationRounding;
import com.zoho.finance.module.custommodule.details.viewmodel.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import constants.MoneyConstants;

import model.DiscountState;
import model.InvoiceCalcResult;
import model.LineItem2;

import calc.RoundingHelper;

/**
 * Helpers that turn the line item tax percentages into tax amounts.
 */
public final class TaxAmounts {

  /**
   * Whether taxes are rounded at entity level rather than per line item.
   */
  public static boolean usesEntityLevelRounding(InvoiceCalcResult calc) {
    TaxCalculationRounding mode = calc.taxCalculationRounding;
    // True only for ENTITY_LEVEL and ENTITY_LEVEL_ROUND_DOWN; any other mode, including null,
    // gives false.
    return Arrays.asList(
        TaxCalculationRounding.ENTITY_LEVEL,
        TaxCalculationRounding.ENTITY_LEVEL_ROUND_DOWN
    ).contains(mode);
  }

  /**
   * Tax amount contained in a tax inclusive line item; zero when the line item's tax is not inclusive.
   */
  public static BigDecimal computeCompoundTaxAdjustment(InvoiceCalcResult calc, DiscountState discount, BigDecimal totalTaxPercent) throws Exception {
    boolean isTaxInclusive = discount.isTaxInclusive;
    // Exclusive items contain no tax, so the tax list is not read at all.
    if (!isTaxInclusive) {
      return MoneyConstants.ZERO;
    }
    boolean isTaxRounded = usesEntityLevelRounding(calc);
    int decimalPlaces = discount.decimalPlaces;
    RoundingModeType roundingMode = calc.roundingMode;
    BigDecimal taxLimit = calc.taxRoundingLimit;
    BigDecimal itemTotal = discount.itemTotal;
    // Every tax in the loop extracts from this same base; it is the adjusted taxable amount only
    // while adjustedAmount is non-zero.
    BigDecimal runningTaxBase = NumberUtils.isNonZero(discount.adjustedAmount) ? discount.adjustedTaxableAmount : itemTotal;
    BigDecimal runningTaxPercent = MoneyConstants.ZERO;
    ArrayList<LineItem2> taxes = discount.lineItemTaxes;
    int lineItemTaxCount = taxes.size();
    BigDecimal compoundTaxAdjustment = runningTaxPercent;
    for (int i = 0; i < lineItemTaxCount; ++i) {
      LineItem2 taxItem = taxes.get(i);
      BigDecimal originalPercent = taxItem.taxPercentage;
      // The running percent includes the current tax before the compound part is worked out, since
      // compoundTaxAmount subtracts it again to get the preceding percent.
      runningTaxPercent = runningTaxPercent.add(originalPercent);
      if ("compound_tax".equals(taxItem.taxSpecificType)) {
        // Unlike sumLineItemTaxes, this applies to any compound entry, not only the last one.
        // Example: 10% then 5% compound gives running 15 and compound part 10 × 0.05 = 0.5, so the
        // second tax counts as 5.5%.
        BigDecimal compoundTaxed = CompoundTaxMath.compoundTaxAmount(runningTaxPercent, originalPercent);
        originalPercent = originalPercent.add(compoundTaxed);
        runningTaxPercent = runningTaxPercent.add(compoundTaxed);
      }
      // For inclusive items this is percent × base / (total + 100). Example: base 115.5 with total
      // 15.5 gives 10 and 5.5, so the adjustment is 15.5.
      BigDecimal taxAmount = CompoundTaxMath.calculateTaxAmount(totalTaxPercent, originalPercent, runningTaxBase, isTaxInclusive, isTaxRounded, decimalPlaces, roundingMode);
      if (!isTaxRounded) {
        // Only per-item rounding applies the rounding limit; entity-level amounts stay unrounded
        // until the round on the next line.
        taxAmount = RoundingHelper.roundToLimit(decimalPlaces, roundingMode, taxAmount, taxLimit);
      }
      compoundTaxAdjustment = compoundTaxAdjustment.add(RoundingHelper.round(taxAmount, decimalPlaces, roundingMode));
    }
    return compoundTaxAdjustment;
  }

  /**
   * Sum of the tax percentages, including the compound part of a trailing compound tax.
   */
  public static BigDecimal sumLineItemTaxes(ArrayList<LineItem2> taxes) throws Exception {
    BigDecimal runningTaxPercent = MoneyConstants.ZERO;
    int taxCount = taxes.size();
    for (int i = 0; i < taxCount; ++i) {
      LineItem2 taxItem = taxes.get(i);
      BigDecimal originalPercent = taxItem.taxPercentage;
      runningTaxPercent = runningTaxPercent.add(originalPercent);
      // A compound tax adds its compound part only as the last entry; an earlier compound entry
      // counts just its own percent. Example: 10% then 5% compound gives 15 + 0.5 = 15.5.
      if (i == taxCount - 1 && "compound_tax".equals(taxItem.taxSpecificType)) {
        BigDecimal compoundTaxedPercent = CompoundTaxMath.compoundTaxAmount(runningTaxPercent, originalPercent);
        runningTaxPercent = runningTaxPercent.add(compoundTaxedPercent);
      }
    }
    return runningTaxPercent;
  }
}
