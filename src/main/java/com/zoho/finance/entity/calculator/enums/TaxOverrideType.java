/*
 * Ties tax override kinds to tax source numbers (0, 6 and 9) and names. A lookup by source falls
 * back to "no_override", while a lookup by name throws.
 */
package com.zoho.finance.entity.calculator.enums;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

public enum TaxOverrideType {

    NO_OVERRIDE(0, "no_override"),
    ENTITY_LEVEL(6, "entity_level"),
    ITEM_LEVEL(9, "item_level");

    private final int taxSource;
    private final String overrideType;

    TaxOverrideType(int taxSource, String overrideType) {
        this.taxSource = taxSource;
        this.overrideType = overrideType;
    }
    public static String getOverrrideTypeFromTaxSource(int taxSource) {
        for (TaxOverrideType taxOverrideTypeTaxSource : TaxOverrideType.values()) {
            if (taxSource == taxOverrideTypeTaxSource.getTaxSource()) {
                return taxOverrideTypeTaxSource.getOverrideType();
            }
        }
        // An unknown source, such as 3, returns "no_override" instead of throwing.
        return NO_OVERRIDE.getOverrideType();
    }


    public static  TaxOverrideType getTaxOverrideType(String overrideType) throws Exception {
        for (TaxOverrideType taxOverrideType : TaxOverrideType.values()) {
            // Here the argument is the receiver of equals, so a null name throws
            // NullPointerException, and an unmatched name throws CE-0005.
            if (overrideType.equals(taxOverrideType.getOverrideType())) {
                return taxOverrideType;
            }
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Tax Override Type");
    }

    public String getOverrideType() {
        return overrideType;
    }

    public int getTaxSource() {
        return taxSource;
    }
}
