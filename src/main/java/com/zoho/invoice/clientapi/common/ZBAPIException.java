package com.zoho.invoice.clientapi.common;

/**
 * An error response from the API: the server's error code and message, and the extra details
 * some errors carry.
 */
public class ZBAPIException extends Exception {
    private final int errorCode;
    private final String[] errorInfoArray;

    public ZBAPIException(int errorCode, String message, String[] errorInfoArray) {
        super(message);
        this.errorCode = errorCode;
        this.errorInfoArray = errorInfoArray;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String[] getErrorInfoArray() {
        return errorInfoArray;
    }
}
