/*
 * Applies the taxes of one TaxType to one line item and writes each tax amount, taxable amount and
 * foreign currency value back onto its LineItem2 entry. Each tax's base is chosen per entry: the
 * adjusted taxable amount, the initial base, the taxes so far for tax_on_tax, or base plus
 * preceding taxes for a trailing exclusive compound tax. Amounts go into calc's per-tax map and
 * tax summary, which keep adding up across calls. After the loop, the rounded total goes to the
 * TaxType. For inclusive TAX the tax is then taken out of the item, discount and subtotal figures,
 * and child tax groups are raised by the item's base.
 */
package tax.calculation;

import com.zoho.finance.entity.calculator.enums.DiscountTaxInclusiveType;
import com.zoho.finance.entity.calculator.enums.DiscountType;
import com.zoho.finance.entity.calculator.enums.RoundingModeType;
import com.zoho.finance.entity.calculator.enums.TaxType;
import com.zoho.finance.module.custommodule.details.viewmodel.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import constants.MoneyConstants;

import model.ChildTaxEntry;
import model.DiscountState;
import model.InvoiceCalcResult;
import model.LineItem2;

import calc.AmountPair;
import calc.DecimalRounding;
import calc.RoundingHelper;
import calc.TaxOverrideChecker;

/**
 * Applies the line item taxes of one tax type to a line item, writes the computed amounts back
 * onto each tax entry and accumulates the per-tax and entity-level totals.
 */
public final class TaxCalculator {

  public static void applyTaxes(InvoiceCalcResult calc,
                                 DiscountState discount,
                                 TaxType taxType) throws Exception {
    // Shared per-tax-id map on calc; values are added to, never replaced, so amounts accumulate
    // over every line item processed.
    HashMap<Object, BigDecimal> taxVolHash = calc.taxAmountsByTax;
    BigDecimal exchangeRate = discount.exchangeRate;
    int fcyDecimalPlaces = discount.fcyDecimalPlaces;
    int decimalPlaces = discount.decimalPlaces;
    RoundingModeType roundingMode = calc.roundingMode;
    RoundingModeType fcyRoundingMode = calc.fcyRoundingMode;
    BigDecimal lineItemTaxFixedLimit = calc.taxRoundingLimit;
    BigDecimal lineItemTaxFixedLimitFCY = calc.taxRoundingLimitFcy;

    boolean isInclusiveTax = taxType.getIsInclusiveTax(discount);
    boolean isEntityLevel = taxType.isEntityLevelRounding(calc);
    boolean isTaxOverridden = TaxOverrideChecker.isTaxOverridden(calc, taxType);

    ArrayList<LineItem2> lineItemTaxes = taxType.getLineItemTaxes(discount);
    int taxCount = lineItemTaxes.size();

    // Includes the compound part only of a trailing compound tax, and is the divisor percentage
    // for inclusive extraction.
    BigDecimal totalTaxPercent = TaxAmounts.sumLineItemTaxes(lineItemTaxes);
    // Zero when the discount is not tax inclusive.
    BigDecimal inclusiveTaxAmount = TaxAmounts.computeCompoundTaxAdjustment(calc, discount, totalTaxPercent);

    BigDecimal taxAmountOverridden = BigDecimal.ZERO;
    boolean isItemLevelOverride = taxType.isItemLevelOverride(calc);
    boolean isOverridden = TaxOverrideChecker.isTaxOverridden(calc, taxType);
    // For inclusive items with an override, the amounts already on the entries are summed; this
    // sum replaces inclusiveTaxAmount inside the loop.
    if ((isItemLevelOverride || isOverridden) && discount.isTaxInclusive) {
      for (LineItem2 item2 : taxType.getLineItemTaxes(discount)) {
          taxAmountOverridden = taxAmountOverridden.add(item2.taxAmount);
      }
    }

    // Group names already seen, so each group's taxable amount is written only on its first entry;
    // 5 is just an initial capacity.
    ArrayList<String> encounteredTaxes = new ArrayList<String>(5);
    BigDecimal runningTaxPercent = MoneyConstants.ZERO;

    // Needs the TAX type and both adjustedAmount and adjustedTaxableAmount non-zero.
    boolean isTaxBaseNetAmount = taxType.equals(TaxType.TAX) && NumberUtils.isNonZero(discount.adjustedAmount) && NumberUtils.isNonZero(discount.adjustedTaxableAmount);
    taxType.equals(TaxType.REVERSE_CHARGE);
    BigDecimal taxBase = taxType.getTotalForComputingTax(calc, discount);
    // Kept so each pass can reset the base after a tax_on_tax entry replaced it.
    final BigDecimal initialTaxBase = taxBase;
    // Sum of the amounts of the taxes already processed in this list, unrounded when rounding is
    // at entity level.
    BigDecimal taxBaseRunningTotal = MoneyConstants.ZERO;
    BigDecimal taxTotalFCY = MoneyConstants.ZERO;
    BigDecimal taxTotal = MoneyConstants.ZERO;
    for (int i = 0; i < taxCount; i++) {
      LineItem2 lineItem = lineItemTaxes.get(i);
      Object rateLineItemKey = lineItem.taxId;
      String groupTaxName = lineItem.taxSpecificType;
      BigDecimal rateLineItemOriginalTaxPercent = lineItem.taxPercentage;
      String originalGroupNameForQuickFlow = lineItem.groupName;

      if(isTaxBaseNetAmount) {
        taxBase = discount.adjustedTaxableAmount;
        totalTaxPercent = TaxAmounts.sumLineItemTaxes(lineItemTaxes);
        // Both are recomputed from the current discount state on each pass, which also undoes an
        // override value set on the previous pass.
        inclusiveTaxAmount = TaxAmounts.computeCompoundTaxAdjustment(calc, discount, totalTaxPercent);
      } else if(taxType.equals(TaxType.TAX) && NumberUtils.isNonZero(discount.adjustedAmount)) {
        // Here adjustedTaxableAmount may be zero, and then the base is zero.
        taxBase = discount.adjustedTaxableAmount;
      } else {
        taxBase = initialTaxBase;
      }

      // A tax on tax is computed on the taxes accumulated so far.
      if(groupTaxName.equals("tax_on_tax")){
        // taxSpecificType must be non-null, since equals is called on it. A tax_on_tax entry in
        // first place gets a base of zero.
        taxBase = taxBaseRunningTotal;
      }

      BigDecimal currentTaxBase;
      if (isInclusiveTax) {
        runningTaxPercent = runningTaxPercent.add(rateLineItemOriginalTaxPercent);
        if (i == taxCount - 1 && "compound_tax".equals(groupTaxName)) {
          // Example: 10% then 5% compound as the last entry turns this entry's percent into 5.5.
          rateLineItemOriginalTaxPercent = rateLineItemOriginalTaxPercent.add(CompoundTaxMath.compoundTaxAmount(runningTaxPercent, rateLineItemOriginalTaxPercent));
        }
        // Inclusive taxes keep the plain base because extraction divides by the total percent,
        // which already covers the compound part.
        currentTaxBase = taxBase;
      }else if (!taxType.equals(TaxType.REVERSE_CHARGE) && i == taxCount - 1 && "compound_tax".equals(groupTaxName)) {
          // The last compound tax is also charged on the preceding taxes.
          currentTaxBase = taxBase.add(taxBaseRunningTotal);
      } else {
        currentTaxBase = taxBase;
      }

      // With entity-level rounding the amount comes back unrounded at scale 10 or more; otherwise
      // it is rounded to decimalPlaces.
      BigDecimal currentTaxAmount = CompoundTaxMath.calculateTaxAmount(totalTaxPercent, rateLineItemOriginalTaxPercent, currentTaxBase, isInclusiveTax, isEntityLevel, decimalPlaces, roundingMode);
      // Reverse charge amounts are rounded even at entity level.
      if(taxType.equals(TaxType.REVERSE_CHARGE))
          currentTaxAmount = RoundingHelper.round(currentTaxAmount, decimalPlaces, roundingMode);

      // Overridden taxes keep the amount already set on the tax entry.
      if(taxType.isItemLevelOverride(calc) || isTaxOverridden) {
        // The entry's own amount replaces the computed one; the write-back further down leaves it
        // as the stored amount.
        currentTaxAmount = lineItem.taxAmount;
        if(isInclusiveTax) {
          inclusiveTaxAmount = taxAmountOverridden;
        }
      }
      BigDecimal rateLineItemTaxAmount = RoundingHelper.roundToLimit(decimalPlaces, roundingMode, currentTaxAmount, lineItemTaxFixedLimit);
      // The foreign currency amount is derived from the already rounded home amount times the
      // exchange rate.
      BigDecimal rateLineItemTaxAmountFCY = RoundingHelper.roundToLimit(fcyDecimalPlaces, fcyRoundingMode, rateLineItemTaxAmount.multiply(exchangeRate), lineItemTaxFixedLimitFCY);

      BigDecimal taxableAmount;
      if(isInclusiveTax){
        // Example: base 115.5 with inclusive tax 15.5 gives a taxable amount of 100.
        taxableAmount = currentTaxBase.subtract(inclusiveTaxAmount);
        if("compound_tax".equals(groupTaxName)) {
          // A compound entry's taxable amount also holds the preceding taxes. Example: 100 + (15.5
          // − 5.5) = 110.
          currentTaxBase = taxableAmount.add(inclusiveTaxAmount.subtract(rateLineItemTaxAmount));
        } else {
          currentTaxBase = taxableAmount;
        }
      } else{
        // For exclusive taxes the group amount uses the plain base, while the entry's taxable
        // amount below uses currentTaxBase, which includes preceding taxes for a trailing compound
        // tax.
        taxableAmount = taxBase;
      }
      BigDecimal roundedTaxableAmount = DecimalRounding.round(currentTaxBase, decimalPlaces, roundingMode.getRoundingMode());
      BigDecimal roundedTaxableAmountFCY = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, roundedTaxableAmount, exchangeRate);
      lineItem.taxAmount = rateLineItemTaxAmount;
      lineItem.taxAmountFcy = rateLineItemTaxAmountFCY;
      lineItem.taxableAmount = roundedTaxableAmount;
      lineItem.taxableAmountFcy = roundedTaxableAmountFCY;

      Integer desiredSpc = lineItem.sequence;

      // Built from taxableAmount rather than currentTaxBase, so for inclusive compound taxes it
      // differs from the entry's taxable amount.
      BigDecimal groupTaxableAmount = DecimalRounding.round(taxableAmount, decimalPlaces, roundingMode.getRoundingMode());
      BigDecimal groupTaxableAmountFCY = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, groupTaxableAmount, exchangeRate);

      // The group taxable amount is set only on the first entry of each group.
      if (encounteredTaxes.contains(originalGroupNameForQuickFlow) == false) {
        lineItem.groupTaxableAmount = groupTaxableAmount;
        lineItem.groupTaxableAmountFcy = groupTaxableAmountFCY;
        encounteredTaxes.add(originalGroupNameForQuickFlow);
      }

      calc.putLineItemTax(rateLineItemKey, lineItem, taxType);
      // A tax_on_tax entry later in the list uses this total as its base.
      taxBaseRunningTotal = taxBaseRunningTotal.add(currentTaxAmount);
      if (isEntityLevel) {
        // At entity level each amount is rounded only when added to the total. The map and summary
        // get the unrounded amount, the summary gets a zero foreign amount, and an entity-level
        // override puts a zero amount in the summary.
        taxTotal = taxTotal.add(DecimalRounding.round(currentTaxAmount, decimalPlaces, roundingMode.getRoundingMode()));
        taxTotalFCY = taxTotalFCY.add(RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, currentTaxAmount, exchangeRate));
        BigDecimal previousLineTaxTotalForThisTaxType = taxVolHash.getOrDefault(rateLineItemKey, BigDecimal.ZERO);
        taxVolHash.put(rateLineItemKey, previousLineTaxTotalForThisTaxType.add(currentTaxAmount));
        calc.addTaxSummary(rateLineItemKey, rateLineItemOriginalTaxPercent, groupTaxName, taxType.isEntityLevelOverride(calc) ? BigDecimal.ZERO : currentTaxAmount, BigDecimal.ZERO, currentTaxBase, BigDecimal.ZERO, taxType, desiredSpc);
      } else {
        // Per-item rounding uses the limit-rounded amount throughout, with its foreign value
        // rounded once more to the foreign decimal places.
        taxTotal = taxTotal.add(rateLineItemTaxAmount);
        taxTotalFCY = taxTotalFCY.add(DecimalRounding.round(rateLineItemTaxAmount.multiply(exchangeRate), fcyDecimalPlaces, fcyRoundingMode.getRoundingMode()));
        BigDecimal previousLineTaxTotalForThisTaxType = taxVolHash.getOrDefault(rateLineItemKey, BigDecimal.ZERO);
        taxVolHash.put(rateLineItemKey, previousLineTaxTotalForThisTaxType.add(rateLineItemTaxAmount));
        boolean isEntityLevelOverride = taxType.isEntityLevelOverride(calc);
        calc.addTaxSummary(rateLineItemKey, rateLineItemOriginalTaxPercent, groupTaxName, isEntityLevelOverride ? BigDecimal.ZERO : rateLineItemTaxAmount, isEntityLevelOverride ? BigDecimal.ZERO : rateLineItemTaxAmountFCY, roundedTaxableAmount, roundedTaxableAmountFCY, taxType, desiredSpc);
      }
    }

    taxTotal = RoundingHelper.round(taxTotal, decimalPlaces, roundingMode);
    AmountPair taxAmountAndTaxBase = new AmountPair();
    taxAmountAndTaxBase.amount = taxTotal;
    if (isInclusiveTax) {
      // With several inclusive taxes the summed per-entry foreign amounts are used; otherwise the
      // rounded total is converted again.
      if (taxCount > 1) {
        taxAmountAndTaxBase.amountFcy = taxTotalFCY;
      } else {
        taxAmountAndTaxBase.amountFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, taxTotal, exchangeRate);
      }
    }else{
      taxAmountAndTaxBase.amountFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, taxTotal, exchangeRate);
    }

    taxType.setChildFCYTaxAmount(discount, taxAmountAndTaxBase);
    // Inclusive taxes are taken out of the line item and entity totals.
    if(isInclusiveTax && taxType == TaxType.TAX) {

      AmountPair discountTax;
      boolean isMultiDiscount = calc.discountType.equals(DiscountType.MULTI_DISCOUNT);
      // Multi-discount gets a new AmountPair instead of the discount's own discountTax, which is
      // used both here and for the total below.
      if (isMultiDiscount) {
        discountTax = new AmountPair();
      } else {
        discountTax = discount.discountTax;
      }

      if (calc.discountType != DiscountType.NO_DISCOUNT && !isMultiDiscount) {
        BigDecimal discountTotal = discount.discountAmount;
        BigDecimal discountPercent = discount.discountPercent;
        BigDecimal discountLimit = calc.entityDiscount;
        BigDecimal zero = MoneyConstants.ZERO;

        // A percent discount needs both amount and percent non-zero; an amount discount needs a
        // zero percent and a non-zero entity discount.
        boolean hasPercentDiscount  = discountTotal.compareTo(zero) != 0 && discountPercent.compareTo(zero) != 0;
        boolean hasAmountDisc = discountTotal.compareTo(zero) != 0 && discountPercent.compareTo(zero) == 0 && NumberUtils.isNonZero(discountLimit);
        boolean isEitherDiscountType       = hasPercentDiscount || hasAmountDisc;
        boolean isInclusiveTaxDiscount  = calc.discountTaxInclusiveType.getCode() == DiscountTaxInclusiveType.INCLUSIVE.getCode();
        // Only a discount that is not tax inclusive has its discount tax taken off.
        if (isEitherDiscountType && !isInclusiveTaxDiscount) {
          discount.discountAmount = discount.discountAmount.subtract(discountTax.amount);
          discount.discountAmountFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, discount.discountAmount, exchangeRate);
        }
      }

      BigDecimal itemTotal = discount.itemTotal;
      // Example: itemTotal 115.5 with tax 15.5 leaves 100.
      BigDecimal itemTotalExclusiveOfTax = itemTotal.subtract(taxTotal);
      discount.adjustedTaxableAmount = discount.adjustedTaxableAmount.subtract(taxTotal);
      RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, discount.adjustedTaxableAmount, exchangeRate);
      // Set before the child tax loop, which for inclusive TAX then adds the tax-exclusive item
      // total.
      discount.itemTotal = itemTotalExclusiveOfTax;
      discount.itemTotalFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, itemTotalExclusiveOfTax, exchangeRate);
      // The total loses both the tax and the discount tax.
      discount.total = discount.total.subtract(taxTotal).subtract(discountTax.amount);
      discount.totalFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, discount.total, exchangeRate);

      // Subtotals add to the values from earlier calls, once net of tax and once with tax.
      calc.subTotal = calc.subTotal.add(itemTotalExclusiveOfTax);
      calc.subTotalInclusiveOfTax = calc.subTotalInclusiveOfTax.add(itemTotal);
      RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, calc.subTotal, exchangeRate);
      calc.subTotalInclusiveOfTaxFcy = RoundingHelper.toFcy(fcyDecimalPlaces, fcyRoundingMode, calc.subTotalInclusiveOfTax, exchangeRate);
    }

    if (taxType == TaxType.TAX && !discount.childTaxes.isEmpty()) {
      BigDecimal childExchangeRate = discount.exchangeRate;
      ArrayList<ChildTaxEntry> taxChildTax = discount.childTaxes;
      int count = taxChildTax.size();
      ArrayList<String> encounteredChildTaxes = new ArrayList<String>(5);
      for(int i = 0; i < count; ++i) {
        ChildTaxEntry taxEntryWithBaseAndName = taxChildTax.get(i);
        String groupName = taxEntryWithBaseAndName.name;
        // Each child tax group is updated once.
        if (encounteredChildTaxes.contains(groupName) == false){
          BigDecimal childAmount = taxEntryWithBaseAndName.amount;
          BigDecimal taxBaseVal;
          // The child amount grows by adjustedAmount when that is non-zero, otherwise by the item
          // total.
          if (NumberUtils.isNonZero(discount.adjustedAmount)) {
            taxBaseVal = childAmount.add(discount.adjustedAmount);
          } else {
            taxBaseVal = childAmount.add(discount.itemTotal);
          }
          RoundingHelper.toFcy(fcyDecimalPlaces, calc.fcyRoundingMode, taxBaseVal, childExchangeRate);
          taxEntryWithBaseAndName.amount = taxBaseVal;
          encounteredChildTaxes.add(groupName);
        }
      }
    }
  }
}
