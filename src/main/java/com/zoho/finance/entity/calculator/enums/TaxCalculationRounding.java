/*
 * Maps tax rounding levels to codes and names. Unlike the other calculator enums, these lookups
 * never throw: any code or name that does not match, including null, falls back to DEFAULT.
 */
package com.zoho.finance.entity.calculator.enums;

import java.util.Arrays;

public enum TaxCalculationRounding {

    DEFAULT(0, "default"),
    ITEM_LEVEL(1, "item_level"),
    ENTITY_LEVEL(2, "entity_level"),
    ENTITY_LEVEL_ROUND_DOWN(3, "entity_level_round_down");

    private final int roundingCode;
    private final String roundingType;

    TaxCalculationRounding(int roundingCode, String roundingType) {
        this.roundingCode = roundingCode;
        this.roundingType = roundingType;
    }

    /**
     * The stored name is the receiver of equals, so a null roundingMode returns false.
     */
    public static boolean matches(String roundingMode, TaxCalculationRounding item) {
        return item.roundingType.equals(roundingMode);
    }

    /**
     * Matching is case-sensitive, so "ITEM_LEVEL" returns DEFAULT rather than ITEM_LEVEL.
     */
    public static TaxCalculationRounding get(String roundingType){
        return Arrays.stream(TaxCalculationRounding.values())
                .filter(item -> TaxCalculationRounding.matches(roundingType, item))
                .findFirst()
                .orElse(DEFAULT);
    }

    /**
     * For example, code 3 gives "entity_level_round_down", while code 7 falls back to DEFAULT and
     * gives "default".
     */
    public static String getName(int code) {
        return Arrays.stream(TaxCalculationRounding.values())
                .filter(eachEnum -> code == eachEnum.getRoundingCode())
                .findFirst()
                .orElse(DEFAULT)
                .getRoundingType();
    }

    /**
     * An unknown name yields 0, the same result as "default", so callers cannot tell an unknown
     * name from the default.
     */
    public static int getValue(String name) {
        return Arrays.stream(TaxCalculationRounding.values())
                .filter(eachEnum -> eachEnum.getRoundingType().equals(name))
                .findFirst()
                .orElse(DEFAULT)
                .getRoundingCode();
    }

    public int getRoundingCode() {
        return roundingCode;
    }

    public String getRoundingType() {
        return roundingType;
    }

}
