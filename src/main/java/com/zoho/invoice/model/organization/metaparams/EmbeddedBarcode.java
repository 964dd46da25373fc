package com.zoho.invoice.model.organization.metaparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmbeddedBarcode implements Serializable {

    @SerializedName("delimiter")
    private String delimiter;

    @SerializedName("scanning_template")
    private String scanningTemplate;

    public String getScanningTemplate() {
        return scanningTemplate;
    }

    public void setScanningTemplate(String scanningTemplate) {
        this.scanningTemplate = scanningTemplate;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }
}
