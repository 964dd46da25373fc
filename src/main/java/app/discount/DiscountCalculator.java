/*
 * Works out the discount totals and net subtotals for an invoice calculation and decides whether a
 * discount applies. computeDiscountAmounts takes the discount pair from subtotalAfterDiscount and,
 * in the tax-inclusive case, strips tax using CompoundTaxMath. It then writes four discount totals
 * and two net subtotals into the shared DiscountState. shouldApplyDiscount is a read-only check on
 * ctx and state. It gates on a fixed amount with a zero percentage.
 */
package app.discount;

import com.zoho.finance.entity.calculator.enums.DiscountTaxInclusiveType;

import java.math.BigDecimal;

import calc.AmountPair;
import calc.RoundingHelper;
import constants.MoneyConstants;
import model.DiscountState;
import model.InvoiceCalcResult;
import tax.calculation.CompoundTaxMath;
import tax.calculation.TaxAmounts;

public final class DiscountCalculator {

    public static void computeDiscountAmounts(InvoiceCalcResult ctx, DiscountState state,
                                              BigDecimal subtotal, BigDecimal taxableTotal,
                                              AmountPair subtotalAfterDiscount) throws Exception {
        // In the pair, baseAmount is the discount before tax and amount is the discount as
        // entered. The name discRate is kept even though it holds an amount.
        BigDecimal discAmount = subtotalAfterDiscount.baseAmount;
        BigDecimal discRate = subtotalAfterDiscount.amount;

        BigDecimal[] discTaxDetails;
        // The tax-inclusive split runs only when all three conditions hold: the context is
        // INCLUSIVE, no per-entry discounts are recorded, and the discount is non-zero. Every
        // other case takes the else branch at 37, where the inclusive slots become zero. Because
        // && short-circuits, discRate is compared only when the discount list is empty.
        if (ctx.discountTaxInclusiveType.getCode() == DiscountTaxInclusiveType.INCLUSIVE.getCode()
                && state.discounts.isEmpty() && discRate.compareTo(MoneyConstants.ZERO) != 0) {
            if (state.lineItemTaxes != null) {
                // Example: with discRate 110 and a computed inclusive tax of 10, discount is 100.
                // That value is rounded with the context's precision, mode and factor into
                // roundedSub.
                BigDecimal discount = discRate.subtract(CompoundTaxMath.computeInclusiveTax(ctx, state,
                        TaxAmounts.sumLineItemTaxes(state.lineItemTaxes), subtotalAfterDiscount).amount);
                BigDecimal roundedSub = RoundingHelper.roundToLimit(ctx.roundingPrecision, ctx.roundingMode,
                        discount, ctx.roundingFactor);
                discTaxDetails = new BigDecimal[]{roundedSub, discount, discAmount, discRate};
            } else {
                discTaxDetails = new BigDecimal[]{discAmount, discRate, discAmount, discRate};
            }
        } else {
            discTaxDetails = new BigDecimal[]{discAmount, discRate, MoneyConstants.ZERO, MoneyConstants.ZERO};
        }

        BigDecimal discAmountBeforeTaxAdjustment = discTaxDetails[0];
        BigDecimal originalDiscountRate = discTaxDetails[1];
        BigDecimal discTaxAmount = discTaxDetails[2];
        BigDecimal discountOnTax = discTaxDetails[3];

        state.discountTotal = originalDiscountRate;
        state.discountBaseTotal = discAmountBeforeTaxAdjustment;

        boolean isDiscountTaxInclusive = ctx.discountTaxInclusiveType.getCode() == DiscountTaxInclusiveType.INCLUSIVE.getCode();
        boolean areLineItemTaxesExclusive = discountOnTax != null
                && discountOnTax.compareTo(MoneyConstants.ZERO) == 0;

        state.inclusiveDiscountTotal = discountOnTax;
        state.inclusiveDiscountBaseTotal = discTaxAmount;

        // A zero inclusive total counts as exclusive here. Example: INCLUSIVE with per-entry
        // discounts takes branch 37, so discountOnTax is zero and the original figures are
        // subtracted. In the tax-stripped case, the net subtotals still subtract the full discRate
        // and discAmount. The reduced values only reach discountTotal and discountBaseTotal.
        if (!isDiscountTaxInclusive || areLineItemTaxesExclusive) {
            state.netSubtotal = subtotal.subtract(originalDiscountRate);
            state.netBaseSubtotal = taxableTotal.subtract(discAmountBeforeTaxAdjustment);
        } else {
            state.netSubtotal = subtotal.subtract(discountOnTax);
            state.netBaseSubtotal = taxableTotal.subtract(discTaxAmount);
        }
    }

    public static boolean shouldApplyDiscount(InvoiceCalcResult ctx, DiscountState state) {
        boolean hasDiscount = state.isDiscountApplied;
        // compareTo ignores scale, so 0.00 counts as zero. discountAmount is dereferenced only
        // once discountPercent is non-null and zero, so it must be non-null then.
        boolean discountTaxExclusive = ctx.discountPercent != null
                && ctx.discountPercent.compareTo(BigDecimal.ZERO) == 0
                && ctx.discountAmount.compareTo(BigDecimal.ZERO) > 0;
        // Example: applied, percent 0, amount 50, type not the old multi-discount flow gives true.
        // A percent of 10, or an amount of 0, gives false.
        return hasDiscount
                && ctx.discountTaxInclusiveType.getCode() != DiscountTaxInclusiveType.MULTI_DISCOUNT_ENTITY_DISCOUNT_AMOUNT_OLD_FLOW.getCode()
                && discountTaxExclusive;
    }
}
