/*
 * Holds the embedded barcode settings that Gson reads from the JSON: a delimiter, a scanning
 * template of EmbeddedBarcodePrefix fields, an identifier string and two feature flags. Nothing
 * here splits or parses a barcode. The class only carries these values, each through a plain
 * getter and setter.
 */
package com.zoho.invoice.model.organization.metaparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmbeddedBarcode implements Serializable {

    /**
     * Holds the raw string from the JSON, or null when the key is absent.
     */
    @SerializedName("delimiter")
    private String delimiter;

    /** The fields a scanned barcode is split into, each with its prefix and length. */
    @SerializedName("scanning_template")
    private ArrayList<EmbeddedBarcodePrefix> scanningTemplate;

    /**
     * Both flags are primitives that start false, so an absent key reads as false. Supported and
     * enabled come from separate keys, and this class does not relate them.
     */
    @SerializedName("is_embedded_barcode_feature_supported")
    private boolean embeddedBarcodeFeatureSupported;

    @SerializedName("is_embedded_barcode_template_enabled")
    private boolean embeddedBarcodeTemplateEnabled;

    @SerializedName("embedded_barcode_identifier")
    private String embeddedBarcodeIdentifier;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<EmbeddedBarcodePrefix> getScanningTemplate() {
        return scanningTemplate;
    }

    public void setScanningTemplate(ArrayList<EmbeddedBarcodePrefix> scanningTemplate) {
        this.scanningTemplate = scanningTemplate;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    public boolean isEmbeddedBarcodeFeatureSupported() {
        return embeddedBarcodeFeatureSupported;
    }

    public boolean isEmbeddedBarcodeTemplateEnabled() {
        return embeddedBarcodeTemplateEnabled;
    }

    public String getEmbeddedBarcodeIdentifier() {
        return embeddedBarcodeIdentifier;
    }

    public void setEmbeddedBarcodeFeatureSupported(boolean embeddedBarcodeFeatureSupported) {
        this.embeddedBarcodeFeatureSupported = embeddedBarcodeFeatureSupported;
    }

    public void setEmbeddedBarcodeTemplateEnabled(boolean embeddedBarcodeTemplateEnabled) {
        this.embeddedBarcodeTemplateEnabled = embeddedBarcodeTemplateEnabled;
    }

    public void setEmbeddedBarcodeIdentifier(String embeddedBarcodeIdentifier) {
        this.embeddedBarcodeIdentifier = embeddedBarcodeIdentifier;
    }
}
