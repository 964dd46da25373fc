package com.zoho.invoice.model.settings.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LicenseDetails implements Serializable {

    @SerializedName("plan_code")
    private String planCode;

    @SerializedName("pay_period")
    private String payPeriod;

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPayPeriod() {
        return payPeriod;
    }

    public void setPayPeriod(String payPeriod) {
        this.payPeriod = payPeriod;
    }
}
