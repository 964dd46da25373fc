package com.zoho.invoice.clientapi.common;

/**
 * A response that could not be read or parsed; the message is what the user is shown.
 */
public class HandlerException extends Exception {
    public HandlerException(String message) {
        super(message);
    }
}
