package com.zoho.invoice.model.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A payment mode of the organization (cash, cheque, ...). */
public class PaymentMode implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("payment_mode_id")
    private String paymentModeID;

    @SerializedName("system_name")
    private String systemName;

    @SerializedName("is_default")
    private boolean isDefault;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaymentModeID() {
        return paymentModeID;
    }

    public String getSystemName() {
        return systemName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
