/*
 * Holds the invoice a transaction refers to, as its id and number. Gson fills the private fields
 * directly through their serialized names, so the accessors serve only code callers.
 */
package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferenceInvoiceDetails implements Serializable {

    /**
     * Null when the key is missing; neither setter checks its input.
     */
    @SerializedName("reference_invoice_id")
    private String reference_invoice_id;

    @SerializedName("reference_invoice_number")
    private String reference_invoice_number;

    public String getReference_invoice_id() {
        return reference_invoice_id;
    }

    public void setReference_invoice_id(String reference_invoice_id) {
        this.reference_invoice_id = reference_invoice_id;
    }

    public String getReference_invoice_number() {
        return reference_invoice_number;
    }

    public void setReference_invoice_number(String reference_invoice_number) {
        this.reference_invoice_number = reference_invoice_number;
    }
}
