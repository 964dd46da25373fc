package com.zoho.invoice.model.organization.metaparams.einvoice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EInvoiceLabelsMeta implements Serializable {

    @SerializedName("module_label_meta_details")
    private String moduleLabelMetaDetails;

    @SerializedName("life_cycle_title")
    private String lifeCycleTitle;

    @SerializedName("copy_identifier")
    private String copyIdentifier;

    public String getModuleLabelMetaDetails() {
        return moduleLabelMetaDetails;
    }

    public void setModuleLabelMetaDetails(String moduleLabelMetaDetails) {
        this.moduleLabelMetaDetails = moduleLabelMetaDetails;
    }

    public String getLifeCycleTitle() {
        return lifeCycleTitle;
    }

    public void setLifeCycleTitle(String lifeCycleTitle) {
        this.lifeCycleTitle = lifeCycleTitle;
    }

    public String getCopyIdentifier() {
        return copyIdentifier;
    }

    public void setCopyIdentifier(String copyIdentifier) {
        this.copyIdentifier = copyIdentifier;
    }
}
