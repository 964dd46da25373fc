/*
 * A payment term with label, number of days, id, default flag and an early-payment discount,
 * filled by Gson from the @SerializedName keys and read through its getters. constructJsonString
 * sends only the label and payment_terms, so the id, the default flag and both discount fields
 * never reach the create body. The discount percentage and due days arrive as strings and are kept
 * unparsed.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTerm implements Serializable {

    @SerializedName("is_default")
    private boolean is_default;

    @SerializedName("payment_terms_discount_percentage")
    private String paymentTermsDiscountPercentage;

    @SerializedName("payment_terms_discount_due_days")
    private String paymentTermsDiscountDueDays;

    @SerializedName("payment_terms_id")
    private String payment_terms_id;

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
            // org.json leaves out a key whose value is null. A term with no label therefore yields
            // a body holding only payment_terms, e.g. {"payment_terms":"30"}.
            json.put("payment_terms_label", payment_terms_label);
            json.put("payment_terms", payment_terms);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public String getPayment_terms_id() {
        return payment_terms_id;
    }

    public void setPayment_terms_id(String payment_terms_id) {
        this.payment_terms_id = payment_terms_id;
    }

    public String getPaymentTermsDiscountDueDays() {
        return paymentTermsDiscountDueDays;
    }

    public void setPaymentTermsDiscountDueDays(String paymentTermsDiscountDueDays) {
        this.paymentTermsDiscountDueDays = paymentTermsDiscountDueDays;
    }

    public String getPaymentTermsDiscountPercentage() {
        return paymentTermsDiscountPercentage;
    }

    public void setPaymentTermsDiscountPercentage(String paymentTermsDiscountPercentage) {
        this.paymentTermsDiscountPercentage = paymentTermsDiscountPercentage;
    }

    /**
     * The field is a primitive boolean, so it reads false when the JSON has no is_default key.
     */
    public boolean is_default() {
        return is_default;
    }

    public void set_default(boolean is_default) {
        this.is_default = is_default;
    }
}
