package com.zoho.invoice.model.organization.metaparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmbeddedBarcode implements Serializable {

    @SerializedName("scanning_template")
    private String scanningTemplate;

    public String getScanningTemplate() {
        return scanningTemplate;
    }

    public void setScanningTemplate(String scanningTemplate) {
        this.scanningTemplate = scanningTemplate;
    }
}
