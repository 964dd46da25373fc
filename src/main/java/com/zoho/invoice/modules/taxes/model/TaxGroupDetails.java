package com.zoho.invoice.modules.taxes.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One tax of a tax group: the pair that the "tax_group_details" table keeps. */
public class TaxGroupDetails implements Serializable {

    @SerializedName("tax_group_id")
    private String taxGroupId;
    @SerializedName("tax_id")
    private String taxId;

    public String getTaxGroupId() {
        return taxGroupId;
    }

    public void setTaxGroupId(String taxGroupId) {
        this.taxGroupId = taxGroupId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
