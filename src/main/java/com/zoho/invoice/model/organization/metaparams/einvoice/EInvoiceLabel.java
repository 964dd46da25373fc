package com.zoho.invoice.model.organization.metaparams.einvoice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One label of the e-invoice labels meta: a title, a label, a description and an action's text. */
public class EInvoiceLabel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("label")
    private String label;

    @SerializedName("description")
    private String description;

    @SerializedName("button_text")
    private String buttonText;

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }
}
