package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model;

import java.io.Serializable;

/**
 * One preferred option of a reporting tag: index 0 holds the organization's preference, index 1
 * the contact's (see TelriFenHandler and UpdateItemTelriFen).
 */
public class ReportingTagPreference implements Serializable {

    private String tagOptionID;
    private String tagOptionName;

    public String getTagOptionID() {
        return tagOptionID;
    }

    public void setTagOptionID(String tagOptionID) {
        this.tagOptionID = tagOptionID;
    }

    public String getTagOptionName() {
        return tagOptionName;
    }

    public void setTagOptionName(String tagOptionName) {
        this.tagOptionName = tagOptionName;
    }

    public void setValues(String tagOptionID, String tagOptionName) {
        this.tagOptionID = tagOptionID;
        this.tagOptionName = tagOptionName;
    }

    /** Copies the option of another preference (nothing when it is null). */
    public void setValues(ReportingTagPreference other) {
        if (other != null) {
            setValues(other.tagOptionID, other.tagOptionName);
        }
    }

    public void resetValues() {
        tagOptionID = null;
        tagOptionName = null;
    }
}
