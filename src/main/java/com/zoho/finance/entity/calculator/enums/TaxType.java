package com.zoho.finance.entity.calculator.enums;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import calc.AmountPair;
import model.DiscountState;
import model.InvoiceCalcResult;
import model.LineItem2;

/**
 * The kind of tax being applied to a line item: its own taxes, or reverse charge taxes that the
 * buyer accounts for. Each kind reads its own tax list and writes its own total.
 */
public enum TaxType {

    TAX,
    REVERSE_CHARGE;

    /** Only the line item's own taxes can be included in its price. */
    public boolean getIsInclusiveTax(DiscountState discount) {
        return this == TAX && discount.isTaxInclusive;
    }

    public boolean isEntityLevelRounding(InvoiceCalcResult calc) {
        return Arrays.asList(TaxCalculationRounding.ENTITY_LEVEL, TaxCalculationRounding.ENTITY_LEVEL_ROUND_DOWN)
                .contains(calc.taxCalculationRounding);
    }

    public ArrayList<LineItem2> getLineItemTaxes(DiscountState discount) {
        return this == TAX ? discount.lineItemTaxes : discount.reverseChargeTaxes;
    }

    /** Taxes overridden per line item keep the amounts entered on them. */
    public boolean isItemLevelOverride(InvoiceCalcResult calc) {
        return calc.taxOverrideType == TaxOverrideType.ITEM_LEVEL;
    }

    /** Taxes overridden for the whole transaction are left out of the computed summary. */
    public boolean isEntityLevelOverride(InvoiceCalcResult calc) {
        return calc.taxOverrideType == TaxOverrideType.ENTITY_LEVEL;
    }

    /** The amount the taxes are charged on: the line item total. */
    public BigDecimal getTotalForComputingTax(InvoiceCalcResult calc, DiscountState discount) {
        return discount.itemTotal;
    }

    public void setChildFCYTaxAmount(DiscountState discount, AmountPair taxAmounts) {
        if (this == TAX) {
            discount.taxTotal = taxAmounts;
        } else {
            discount.reverseChargeTaxTotal = taxAmounts;
        }
    }
}
