package com.zoho.finance.model.response;

import android.net.Uri;

import java.util.HashMap;

/**
 * What a network call hands back to its presenter: the response body, or the error code and
 * message with any extra data; for a download, where the file was saved.
 */
public class ResponseHolder {

    private int errorCode;
    private String message;
    private String jsonString;
    private HashMap<String, Object> dataHash;
    private String path;
    private Uri uri;
    /** Extra lines the server sends with an error (error_info), shown under its message. */
    private String[] errorInfoArray;

    /** The account report a report parser built from the response; null for other responses. */
    private com.zoho.books.clientapi.reports.AccountTransaction reports;

    public com.zoho.books.clientapi.reports.AccountTransaction getReports() {
        return reports;
    }

    public void setReports(com.zoho.books.clientapi.reports.AccountTransaction reports) {
        this.reports = reports;
    }

    public String[] getErrorInfoArray() {
        return errorInfoArray;
    }

    public void setErrorInfoArray(String[] errorInfoArray) {
        this.errorInfoArray = errorInfoArray;
    }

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

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public HashMap<String, Object> getDataHash() {
        return dataHash;
    }

    public void setDataHash(HashMap<String, Object> dataHash) {
        this.dataHash = dataHash;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
