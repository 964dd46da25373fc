package com.zoho.invoice.clientapi.common;

import java.io.Serializable;

/**
 * Outcome of a request handed from the background service to the screen: the server's error code
 * (0 on success), its message and the action the request performed.
 */
public class ResponseStatus implements Serializable {
    private int errorCode;
    private String message;
    private String action;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
