/*
 * A merchant with name, GSTIN and id. Gson fills it from the @SerializedName keys, or callers use
 * its setters, and constructJsonString turns it into a create request body. MerchantObj wraps one
 * under "merchant".
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Merchant implements Serializable {

    @SerializedName("merchant_name")
    private String merchant_name;

    @SerializedName("gst_no")
    private String gst_no;

    @SerializedName("merchant_id")
    private String merchant_id;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getGst_no() {
        return gst_no;
    }

    public void setGst_no(String gst_no) {
        this.gst_no = gst_no;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    /** The request body for creating a merchant: name and GSTIN; null values are left out. */
    public String constructJsonString() {
        JSONObject json = new JSONObject();
        // JSONException is a checked exception in org.json, so the try is required. If a put
        // failed, the catch would keep the keys added so far, and toString would still return a
        // body.
        try {
            json.put("merchant_name", merchant_name);
            json.put("gst_no", gst_no);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
