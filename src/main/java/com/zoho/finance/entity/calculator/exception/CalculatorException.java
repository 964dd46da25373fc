package com.zoho.finance.entity.calculator.exception;

/**
 * Thrown by the transaction calculator for invalid input, with a code such as "CE-0010" that
 * names the check that failed.
 */
public class CalculatorException extends Exception {

    private final String errorCode;

    public CalculatorException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
