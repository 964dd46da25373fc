/*
 * Links rounding options to java.math.RoundingMode values, numeric codes and names. The codes are
 * 0, 1 and 4, the same numbers as the BigDecimal ROUND_UP, ROUND_DOWN and ROUND_HALF_UP constants.
 * Each lookup throws CalculatorException CE-0012 when nothing matches.
 */
package com.zoho.finance.entity.calculator.enums;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

import java.math.RoundingMode;

public enum RoundingModeType{

    ROUND_UP(0, RoundingMode.UP, "round_up"),
    ROUND_DOWN(1, RoundingMode.DOWN, "round_down"),
    ROUND_HALF_UP(4, RoundingMode.HALF_UP, "round_half_up");

    private final int code;
    private final RoundingMode roundingMode;
    private final String roundingModeName;

    RoundingModeType(int code, RoundingMode roundingMode, String roundingModeName) {
        this.code = code;
        this.roundingMode = roundingMode;
        this.roundingModeName = roundingModeName;
    }

    public static RoundingModeType get(int code) throws Exception {
        for (RoundingModeType roundingTypeEnum : RoundingModeType .values()) {
            // Codes are not contiguous, so 2 or 3 matches nothing and throws.
            if (roundingTypeEnum.getCode() == code) {
                return roundingTypeEnum;
            }
        }
        throw new CalculatorException("CE-0012", "Invalid value passed for Rounding type");
    }

    public static String getName(int code) throws Exception {
        for (RoundingModeType roundingTypeEnum : RoundingModeType .values()) {
            if (roundingTypeEnum.getCode() == code) {
                return roundingTypeEnum.roundingModeName;
            }
        }
        throw new CalculatorException("CE-0012", "Invalid value passed for Rounding type");
    }

    /**
     * The code is returned boxed as an Integer, unlike the int getters.
     */
    public static Integer getValue(String name) throws Exception {
        for (RoundingModeType roundingTypeEnum : RoundingModeType .values()) {
            // The stored name is the receiver of equals, so a null name ends in CE-0012.
            if (roundingTypeEnum.roundingModeName.equals(name)) {
                return roundingTypeEnum.getCode();
            }
        }
        throw new CalculatorException("CE-0012", "Invalid value passed for Rounding type");
    }

    public int getCode() {
        return code;
    }

    /**
     * For example, code 4 resolves to ROUND_HALF_UP, whose mode here is RoundingMode.HALF_UP.
     */
    public RoundingMode getRoundingMode() {
        return roundingMode;
    }
}
