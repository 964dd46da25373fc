/*
 * Describes transaction rounding kinds, each with a name, a code and a second integer,
 * bigDecimalCode. Name lookups ignore case, code lookups compare exactly, and CE-0005 is thrown on
 * failure. The exception is getName, which returns null for an unknown code and also knows code 3,
 * for which no constant exists.
 */
package com.zoho.finance.entity.calculator.enums;

import com.zoho.finance.entity.calculator.exception.CalculatorException;

public enum TransactionRoundingType {
    NO_ROUNDING("no_rounding",0, 7),
    NEAREST_WHOLE_NUMBER_ROUNDING("nearest_whole_number_rounding",1, 4),
    /**
     * Codes are 0, 1 and 4; codes 2 and 3 have no constant.
     */
    NEAREST_INCREMENTAL_ROUNDING("nearest_incremental_rounding",4, 7);


    private final int code;
    private final int bigDecimalCode;
    private final String templateName;

    public static String getName(int code) throws Exception {
        for (TransactionRoundingType transactionRoundingType : TransactionRoundingType.values()) {
            // Code 3 returns "total_override" on the first pass, before any constant is compared.
            // Code 1 passes the first constant and matches the second. Code 2 falls through to
            // null.
            if(code == transactionRoundingType.code) return transactionRoundingType.templateName;
            else if(code == 3) return "total_override";
        }
        return null;
    }


    public static TransactionRoundingType getRoundingType(String typeName) throws Exception {
        for (TransactionRoundingType transactionRoundingType : TransactionRoundingType.values()) {
            // The argument is the receiver of equalsIgnoreCase, so a null name throws
            // NullPointerException, while "NO_ROUNDING" matches no_rounding.
            if (typeName.equalsIgnoreCase(transactionRoundingType.templateName)) return transactionRoundingType;
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Transaction Rounding Type");
    }

    /**
     * Code 3 throws here, even though getName accepts it.
     */
    public static TransactionRoundingType getRoundingType(int code) throws Exception {
        for (TransactionRoundingType transactionRoundingType : TransactionRoundingType.values()) {
            if (transactionRoundingType.getCode() == code) return transactionRoundingType;
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Transaction Rounding Type");
    }

    public String getName() {
        return this.templateName;
    }


    /**
     * The arguments come in the order name, code, bigDecimalCode, which is the order the constant
     * declarations use.
     */
    TransactionRoundingType(String templateName, int code,int bigDecimalCode) {
        this.code = code;
        this.bigDecimalCode = bigDecimalCode;
        this.templateName = templateName;
    }

    public  static int getValue(String templateName) throws Exception {
        for (TransactionRoundingType transactionRoundingType : TransactionRoundingType.values()) {
            // "total_override" matches no constant and throws, so getName(3) cannot be reversed
            // through this method.
            if (templateName.equalsIgnoreCase(transactionRoundingType.templateName)) {
                return transactionRoundingType.getCode();
            }
        }
        throw new CalculatorException("CE-0005", "Invalid value passed for Transaction Rounding Type");
    }

    public int getBigDecimalCode() {
        return bigDecimalCode;
    }

    public int getCode() {
        return code;
    }

}
