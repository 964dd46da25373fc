/*
 * Holds a tax looked up for an item: its id, type and percentage, whether the fetch succeeded
 * along with any error text, a default exemption id and code, and a map of string pairs. Gson
 * fills it from JSON, and every field also has a setter, so an instance can be built or changed by
 * hand. Getters return fields as stored.
 */
package com.zoho.invoice.model.items;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaxInformation implements Serializable {

    /**
     * Gson builds a HashMap of string keys to string values from the original_map object. The
     * getter returns this same map, so changes made through it show up in this object.
     */
    @SerializedName("original_map")
    private HashMap<String, String> originalMap;

    @SerializedName("type")
    private String type;

    @SerializedName("tax_fetch_error_messages")
    private String taxFetchErrorMessages;

    /**
     * A boxed Double, so a missing percentage stays null instead of 0.0.
     */
    @SerializedName("percentage")
    private Double percentage;

    /**
     * A primitive boolean, so a missing key means false. It pairs with isTaxFetchSuccess and
     * setTaxFetchSuccess.
     */
    @SerializedName("is_tax_fetch_success")
    private boolean isTaxFetchSuccess;

    @SerializedName("id")
    private String id;

    @SerializedName("default_tax_exemption_id")
    private String defaultTaxExemptionId;

    @SerializedName("default_tax_exemption_code")
    private String defaultTaxExemptionCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaxFetchErrorMessages() {
        return taxFetchErrorMessages;
    }

    public void setTaxFetchErrorMessages(String taxFetchErrorMessages) {
        this.taxFetchErrorMessages = taxFetchErrorMessages;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public boolean isTaxFetchSuccess() {
        return isTaxFetchSuccess;
    }

    public void setTaxFetchSuccess(boolean isTaxFetchSuccess) {
        this.isTaxFetchSuccess = isTaxFetchSuccess;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDefaultTaxExemptionId() {
        return defaultTaxExemptionId;
    }

    public void setDefaultTaxExemptionId(String defaultTaxExemptionId) {
        this.defaultTaxExemptionId = defaultTaxExemptionId;
    }

    public String getDefaultTaxExemptionCode() {
        return defaultTaxExemptionCode;
    }

    public void setDefaultTaxExemptionCode(String defaultTaxExemptionCode) {
        this.defaultTaxExemptionCode = defaultTaxExemptionCode;
    }

    public HashMap<String, String> getOriginalMap() {
        return originalMap;
    }

    public void setOriginalMap(HashMap<String, String> originalMap) {
        this.originalMap = originalMap;
    }
}
