/*
 * Holds six strings behind plain getters and setters, with no logic and no Gson key annotations,
 * so if Gson reads or writes it, the keys are the Java field names themselves. Being Serializable,
 * it can go through Java serialization, such as in an Android Bundle.
 */
package com.zoho.invoice.model.common;

import java.io.Serializable;

/**
 * One module entry of a contact's or item's transaction list: its title, the module value, the
 * chosen status (name and code) and the default sort.
 */
public class TransactionListDetails implements Serializable {

    /**
     * Every field starts as null and stays so until its setter runs; no setter checks or trims the
     * text.
     */
    private String title;
    private String value;
    private String defaultStatus;
    private String statusValue;
    private String defaultSortOrder;
    private String defaultSortColumn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public String getDefaultSortOrder() {
        return defaultSortOrder;
    }

    public void setDefaultSortOrder(String defaultSortOrder) {
        this.defaultSortOrder = defaultSortOrder;
    }

    public String getDefaultSortColumn() {
        return defaultSortColumn;
    }

    public void setDefaultSortColumn(String defaultSortColumn) {
        this.defaultSortColumn = defaultSortColumn;
    }
}
