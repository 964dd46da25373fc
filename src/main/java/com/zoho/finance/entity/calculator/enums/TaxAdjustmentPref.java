/*
 * Maps each tax adjustment preference to a numeric code and a short name, with lookups in both
 * directions. Each lookup scans values() in declaration order and throws CalculatorException
 * CE-0005 when nothing matches.
 */
package com.zoho.finance.entity.calculator.enums;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

public enum TaxAdjustmentPref {

    /**
     * Code 0 marks a preference that is not configured; it is still a valid constant and does not
     * throw.
     */
    ADJUSTMENT_PREFERENCE_NOT_CONFIGURED(0, "not_configured"),
    LAST_LINE_ITEM_ADJUSTMENT(1, "last_line_item"),
    LINE_ITEM_APPORTION_ADJUSTMENT(2, "apportion"),
    FIRST_LINE_ITEM_ADJUSTMENT(3, "first_line_item");

    private final int adjustmentCode;
    private final String adjustmentType;

    TaxAdjustmentPref(int adjustmentCode, String adjustmentType) {
        this.adjustmentCode = adjustmentCode;
        this.adjustmentType = adjustmentType;

    }
    public static  TaxAdjustmentPref get(String adjustmentPref) throws Exception {
        for (TaxAdjustmentPref taxAdjustmentPref : TaxAdjustmentPref.values()) {
            // The stored name is the receiver of equals, so a null preference ends in CE-0005, and
            // a name in a different case also fails.
            if (taxAdjustmentPref.getTaxAdjustmentType().equals(adjustmentPref)) {
                return taxAdjustmentPref;
            }
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Tax Adjustment Preference");
    }

    public static String getName(int code) throws Exception {
        for (TaxAdjustmentPref taxAdjustmentPref : TaxAdjustmentPref.values()) {
            // For example, code 2 returns "apportion" and code 4 throws.
            if (code == taxAdjustmentPref.getTaxAdjustmentCode()) {
                return taxAdjustmentPref.getTaxAdjustmentType();
            }
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Tax Adjustment Preference");
    }

    public static int getValue(String name) throws Exception {
        for (TaxAdjustmentPref taxAdjustmentPref : TaxAdjustmentPref.values()) {
            // Here the argument is the receiver of equals, so a null name throws
            // NullPointerException rather than CE-0005.
            if (name.equals(taxAdjustmentPref.getTaxAdjustmentType())) {
               return taxAdjustmentPref.getTaxAdjustmentCode();
            }
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Tax Adjustment Preference");
    }


    public int getTaxAdjustmentCode() {
        return adjustmentCode;
    }

    public String getTaxAdjustmentType() {
        return adjustmentType;
    }
}
