package model;

import java.math.BigDecimal;
import java.util.ArrayList;

import calc.AmountPair;

/**
 * The amounts of one line item while its discount and taxes are computed: totals, discount,
 * adjusted (taxable) amounts, the taxes that apply and the tax totals the calculator writes back.
 */
public class DiscountState {
    public Object rowId;

    public BigDecimal exchangeRate = BigDecimal.ONE;
    public int decimalPlaces;
    public int fcyDecimalPlaces;
    public boolean isTaxInclusive;

    public BigDecimal itemTotal = BigDecimal.ZERO;
    public BigDecimal itemTotalFcy = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
    public BigDecimal totalFcy = BigDecimal.ZERO;
    public BigDecimal adjustedAmount = BigDecimal.ZERO;
    public BigDecimal adjustedTaxableAmount = BigDecimal.ZERO;

    public BigDecimal discountAmount = BigDecimal.ZERO;
    public BigDecimal discountAmountFcy = BigDecimal.ZERO;
    public BigDecimal discountPercent = BigDecimal.ZERO;
    public AmountPair discountTax = new AmountPair();

    public ArrayList<LineItem2> lineItemTaxes = new ArrayList<>();
    public ArrayList<LineItem2> reverseChargeTaxes = new ArrayList<>();
    public ArrayList<ChildTaxEntry> childTaxes = new ArrayList<>();

    /** Tax total of the line item (base and foreign), set by the tax calculator. */
    public AmountPair taxTotal = new AmountPair();
    /** Reverse charge tax total of the line item, set by the tax calculator. */
    public AmountPair reverseChargeTaxTotal = new AmountPair();

    /** Whether a discount is applied at all. */
    public boolean isDiscountApplied;
    /** Separate discount entries (each its base and total amount); the tax-inclusive split runs only without them. */
    public ArrayList<AmountPair> discounts = new ArrayList<>();

    /** Discount totals the discount calculator writes back: as given, on the taxable base, and the tax-inclusive pair. */
    public BigDecimal discountTotal = BigDecimal.ZERO;
    public BigDecimal discountBaseTotal = BigDecimal.ZERO;
    public BigDecimal inclusiveDiscountTotal = BigDecimal.ZERO;
    public BigDecimal inclusiveDiscountBaseTotal = BigDecimal.ZERO;
    /** Subtotal and taxable subtotal after the discount. */
    public BigDecimal netSubtotal = BigDecimal.ZERO;
    public BigDecimal netBaseSubtotal = BigDecimal.ZERO;
}
