package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTerm implements Serializable {

    @SerializedName("payment_terms_label")
    private String payment_terms_label;

    @SerializedName("payment_terms")
    private String payment_terms;

    public String getPayment_terms_label() {
        return payment_terms_label;
    }

    public void setPayment_terms_label(String payment_terms_label) {
        this.payment_terms_label = payment_terms_label;
    }

    public String getPayment_terms() {
        return payment_terms;
    }

    public void setPayment_terms(String payment_terms) {
        this.payment_terms = payment_terms;
    }

    /** The request body for creating a payment term: its label and number of days. */
    public String constructJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("payment_terms_label", payment_terms_label);
            json.put("payment_terms", payment_terms);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
