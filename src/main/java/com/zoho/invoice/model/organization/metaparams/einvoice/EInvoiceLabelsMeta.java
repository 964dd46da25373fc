package com.zoho.invoice.model.organization.metaparams.einvoice;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

/** The organization's e-invoice labels: per-module texts, the life cycle title and the copy identifier's label. */
public class EInvoiceLabelsMeta implements Serializable {

    /** Module API name (invoice, creditnote, ...) to that module's labels. */
    @SerializedName("module_label_meta_details")
    private HashMap<String, EInvoiceModuleLabelMeta> moduleLabelMetaDetails;

    @SerializedName("life_cycle_title")
    private String lifeCycleTitle;

    @SerializedName("copy_identifier")
    private EInvoiceLabel copyIdentifier;

    /** The labels of one module, or null when the type is null or has none. */
    public EInvoiceModuleLabelMeta getModuleLabelMetaDetails(String type) {
        if (type == null || moduleLabelMetaDetails == null) {
            return null;
        }
        return moduleLabelMetaDetails.get(type);
    }

    public HashMap<String, EInvoiceModuleLabelMeta> getModuleLabelMetaDetails() {
        return moduleLabelMetaDetails;
    }

    public void setModuleLabelMetaDetails(HashMap<String, EInvoiceModuleLabelMeta> moduleLabelMetaDetails) {
        this.moduleLabelMetaDetails = moduleLabelMetaDetails;
    }

    public String getLifeCycleTitle() {
        return lifeCycleTitle;
    }

    public void setLifeCycleTitle(String lifeCycleTitle) {
        this.lifeCycleTitle = lifeCycleTitle;
    }

    public EInvoiceLabel getCopyIdentifier() {
        return copyIdentifier;
    }

    public void setCopyIdentifier(EInvoiceLabel copyIdentifier) {
        this.copyIdentifier = copyIdentifier;
    }
}
