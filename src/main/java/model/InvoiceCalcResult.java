package model;

import com.zoho.finance.entity.calculator.enums.DiscountTaxInclusiveType;
import com.zoho.finance.entity.calculator.enums.DiscountType;
import com.zoho.finance.entity.calculator.enums.RoundingModeType;
import com.zoho.finance.entity.calculator.enums.TaxCalculationRounding;
import com.zoho.finance.entity.calculator.enums.TaxOverrideType;
import com.zoho.finance.entity.calculator.enums.TaxType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The settings and running totals of one transaction's calculation: rounding, discount and
 * override settings, the subtotals, the tax amounts per tax, the taxes applied to each line item
 * and the tax summary.
 */
public class InvoiceCalcResult {

    public RoundingModeType roundingMode = RoundingModeType.ROUND_HALF_UP;
    public RoundingModeType fcyRoundingMode = RoundingModeType.ROUND_HALF_UP;
    public int fcyDecimalPlaces = 2;
    public BigDecimal taxRoundingLimit = BigDecimal.ZERO;
    public BigDecimal taxRoundingLimitFcy = BigDecimal.ZERO;
    public TaxCalculationRounding taxCalculationRounding = TaxCalculationRounding.DEFAULT;
    public TaxOverrideType taxOverrideType = TaxOverrideType.NO_OVERRIDE;

    public DiscountType discountType = DiscountType.NO_DISCOUNT;
    public DiscountTaxInclusiveType discountTaxInclusiveType;
    public BigDecimal entityDiscount = BigDecimal.ZERO;
    /** The entity discount as a percent (null when none is set) and as a flat amount. */
    public BigDecimal discountPercent;
    public BigDecimal discountAmount = BigDecimal.ZERO;
    /** Decimal places and rounding factor (e.g. 0.05; zero for none) the discount amounts are rounded to. */
    public int roundingPrecision = 2;
    public BigDecimal roundingFactor = BigDecimal.ZERO;

    public BigDecimal subTotal = BigDecimal.ZERO;
    public BigDecimal subTotalInclusiveOfTax = BigDecimal.ZERO;
    public BigDecimal subTotalInclusiveOfTaxFcy = BigDecimal.ZERO;

    /** Tax amount added up per tax id over all line items. */
    public HashMap<Object, BigDecimal> taxAmountsByTax = new HashMap<>();

    /** The tax entries applied, per tax type and tax id, in the order they were applied. */
    public final HashMap<TaxType, LinkedHashMap<Object, ArrayList<LineItem2>>> lineItemTaxes = new HashMap<>();

    /** One summary row per tax type and tax id, in the order the taxes were first applied. */
    public final LinkedHashMap<String, TaxSummary> taxSummaries = new LinkedHashMap<>();

    public void putLineItemTax(Object taxId, LineItem2 tax, TaxType taxType) {
        LinkedHashMap<Object, ArrayList<LineItem2>> byTax = lineItemTaxes.get(taxType);
        if (byTax == null) {
            byTax = new LinkedHashMap<>();
            lineItemTaxes.put(taxType, byTax);
        }
        ArrayList<LineItem2> entries = byTax.get(taxId);
        if (entries == null) {
            entries = new ArrayList<>();
            byTax.put(taxId, entries);
        }
        entries.add(tax);
    }

    /**
     * Adds one line item's tax to the summary row of its tax; the row keeps the rate, group and
     * sequence of the first entry and sums the amounts.
     */
    public void addTaxSummary(Object taxId, BigDecimal taxPercentage, String taxSpecificType,
                              BigDecimal taxAmount, BigDecimal taxAmountFcy,
                              BigDecimal taxableAmount, BigDecimal taxableAmountFcy,
                              TaxType taxType, Integer sequence) {
        String key = taxType.name() + ":" + taxId;
        TaxSummary summary = taxSummaries.get(key);
        if (summary == null) {
            summary = new TaxSummary();
            summary.taxId = taxId;
            summary.taxPercentage = taxPercentage;
            summary.taxSpecificType = taxSpecificType;
            summary.taxType = taxType;
            summary.sequence = sequence;
            taxSummaries.put(key, summary);
        }
        summary.taxAmount = summary.taxAmount.add(taxAmount);
        summary.taxAmountFcy = summary.taxAmountFcy.add(taxAmountFcy);
        summary.taxableAmount = summary.taxableAmount.add(taxableAmount);
        summary.taxableAmountFcy = summary.taxableAmountFcy.add(taxableAmountFcy);
    }

    /** The totals of one tax over the transaction. */
    public static class TaxSummary {
        public Object taxId;
        public BigDecimal taxPercentage;
        public String taxSpecificType;
        public TaxType taxType;
        public Integer sequence;
        public BigDecimal taxAmount = BigDecimal.ZERO;
        public BigDecimal taxAmountFcy = BigDecimal.ZERO;
        public BigDecimal taxableAmount = BigDecimal.ZERO;
        public BigDecimal taxableAmountFcy = BigDecimal.ZERO;
    }
}
