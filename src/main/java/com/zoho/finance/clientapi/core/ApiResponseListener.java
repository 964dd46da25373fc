package com.zoho.finance.clientapi.core;

/**
 * Receives the outcome of a request sent through the request controller. The request code is the
 * one the request was sent with; the response is usually a ResponseHolder; the tag tells a
 * foreground request from a background one.
 */
public interface ApiResponseListener {
    void notifySuccessResponse(Integer requestCode, Object response);

    void notifyErrorResponse(Integer requestCode, Object response, String requestTag);
}
