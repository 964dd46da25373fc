/*
 * Maps discount kinds to codes and lowercase names. ITEM_LEVEL and ITEM_LEVEL_NEW share the name
 * "item_level", so a lookup by name always yields ITEM_LEVEL (code 1) and never code 4.
 */
package com.zoho.finance.entity.calculator.enums;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

public enum DiscountType {

    NO_DISCOUNT(0, "no_discount"),
    ITEM_LEVEL(1, "item_level"),
    ENTITY_LEVEL(2, "entity_level"),
    MULTI_DISCOUNT(3, "multi_discount"),
    ITEM_LEVEL_NEW(4,"item_level");

    private final int code;
    private final String status;

    public static String getName(int code) throws Exception {
        for(DiscountType discountType : DiscountType.values()){
            if(code == discountType.code){
                return discountType.status;
            }
        }
        // Unlike the name lookups, an unknown code returns null instead of throwing.
        return null;
    }

    public String getName() {
        return status;
    }

    DiscountType(int code, String status) {
        this.code = code;
        this.status = status;
    }

    public static  DiscountType get(String status) throws Exception {
        for (DiscountType discountType : DiscountType.values()) {
            // A null status does not match and ends in CE-0010.
            if (discountType.getName().equals(status)) {
                return discountType;
            }
        }
        throw new CalculatorException("CE-0010", "Invalid value passed for Discount Type");
    }

    public static int getValue(String status) throws Exception {
        for (DiscountType discountType : DiscountType.values()) {
            // Here the argument is the receiver of equals, so a null status throws
            // NullPointerException instead of CE-0010.
            if (status.equals(discountType.getName())) {
                return discountType.getCode();
            }
        }
        throw new CalculatorException("CE-0010", "Invalid value passed for Discount Type");
    }

    public int getCode() {
        return code;
    }
}
