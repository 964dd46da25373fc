/*
 * Maps each tax-inclusive discount mode to a numeric code and a lowercase name, with lookups in
 * both directions. Each lookup scans values() in declaration order and throws CalculatorException
 * CE-0011 when nothing matches. Name comparisons are case-sensitive.
 */
package com.zoho.finance.entity.calculator.enums;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

public enum DiscountTaxInclusiveType {

    EXCLUSIVE(0, "exclusive"),
    INCLUSIVE(1, "inclusive"),
    SKIP_TAX_ON_DISCOUNT(2, "skip_tax_on_discount"),
    MULTI_DISCOUNT_ENTITY_DISCOUNT_AMOUNT_OLD_FLOW(3, "multi_discount_entity_discount_amount_old_flow");

    private final int code;
    private final String discountTypeName;

    public static String getName(int code) throws Exception {
        for (DiscountTaxInclusiveType discountTaxInclusiveType : DiscountTaxInclusiveType.values()) {
            // For example, code 2 returns "skip_tax_on_discount", while code 4 matches no constant
            // and throws.
            if (discountTaxInclusiveType.code == code) {
                return discountTaxInclusiveType.discountTypeName;
            }
        }
        throw new CalculatorException("CE-0011", "Invalid value passed for Tax Inclusive Discount Type");
    }

    public String getName() {
        return this.discountTypeName;
    }


    DiscountTaxInclusiveType(int code, String discountTypeName) {
        this.code = code;
        this.discountTypeName = discountTypeName;
    }

    public static  DiscountTaxInclusiveType get(String discountTypeName) throws Exception {
        for (DiscountTaxInclusiveType discountTaxInclusiveType : DiscountTaxInclusiveType.values()) {
            // The stored name is the receiver of equals, so a null argument does not match and
            // ends in CE-0011 rather than a NullPointerException.
            if (discountTaxInclusiveType.getName().equals(discountTypeName)) {
                return discountTaxInclusiveType;
            }
        }
        throw new CalculatorException("CE-0011", "Invalid value passed for Tax Inclusive Discount Type");
    }

    public static int getValue(String discountTypeName) throws Exception {
        for (DiscountTaxInclusiveType discountTaxInclusiveType : DiscountTaxInclusiveType.values()) {
            // A name in a different case, such as "Inclusive", fails to match and throws, because
            // equals is exact.
            if (discountTaxInclusiveType.getName().equals(discountTypeName)) {
                return discountTaxInclusiveType.getCode();
            }
        }
        throw new CalculatorException("CE-0011", "Invalid value passed for Tax Inclusive Discount Type");
    }

    public int getCode() {
        return code;
    }
}
