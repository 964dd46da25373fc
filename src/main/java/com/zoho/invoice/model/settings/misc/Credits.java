/*
 * One credit record as Gson reads it: the credit note's id and number, the invoice it belongs to,
 * a vendor credit bill id, and the credited date and amount already formatted for display. Every
 * field is a nullable string bound to its JSON key by @SerializedName and is left null when that
 * key is absent. The formatted values are display strings and nothing here parses them, so totals
 * or comparisons need raw values from elsewhere. Serializable permits Java serialization, so any
 * added field must also be serializable.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Credits implements Serializable {

    @SerializedName("vendor_credit_bill_id")
    private String vendor_credit_bill_id;

    @SerializedName("creditnotes_number")
    private String creditnotes_number;

    @SerializedName("creditnote_id")
    private String creditnote_id;

    @SerializedName("credited_date_formatted")
    private String credited_date_formatted;

    @SerializedName("credited_amount_formatted")
    private String credited_amount_formatted;

    @SerializedName("creditnotes_invoice_id")
    private String creditnotes_invoice_id;

    public String getVendor_credit_bill_id() {
        return vendor_credit_bill_id;
    }

    public void setVendor_credit_bill_id(String vendor_credit_bill_id) {
        this.vendor_credit_bill_id = vendor_credit_bill_id;
    }

    public String getCreditnotes_number() {
        return creditnotes_number;
    }

    public void setCreditnotes_number(String creditnotes_number) {
        this.creditnotes_number = creditnotes_number;
    }

    public String getCreditnote_id() {
        return creditnote_id;
    }

    public void setCreditnote_id(String creditnote_id) {
        this.creditnote_id = creditnote_id;
    }

    public String getCredited_date_formatted() {
        return credited_date_formatted;
    }

    public void setCredited_date_formatted(String credited_date_formatted) {
        this.credited_date_formatted = credited_date_formatted;
    }

    public String getCredited_amount_formatted() {
        return credited_amount_formatted;
    }

    public void setCredited_amount_formatted(String credited_amount_formatted) {
        this.credited_amount_formatted = credited_amount_formatted;
    }

    public String getCreditnotes_invoice_id() {
        return creditnotes_invoice_id;
    }

    public void setCreditnotes_invoice_id(String creditnotes_invoice_id) {
        this.creditnotes_invoice_id = creditnotes_invoice_id;
    }
}
