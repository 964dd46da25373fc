/*
 * A subscription license as Gson reads it from the @SerializedName keys: status, platform, plan
 * name and code, pay period, next payment date, and whether the user pays. Each field has a plain
 * getter and setter with no logic. Every value except paidUser stays as the server's string and is
 * null when its key is missing, so the next payment date is unparsed text.
 */
package com.zoho.invoice.model.settings.subscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LicenseDetails implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("platform")
    private String platform;

    @SerializedName("next_payment_date")
    private String nextPaymentDate;

    /**
     * This is a primitive, so it reads false when the paid_user key is absent.
     */
    @SerializedName("paid_user")
    private boolean paidUser;

    @SerializedName("plan_name")
    private String planName;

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

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public boolean isPaidUser() {
        return paidUser;
    }

    public void setPaidUser(boolean paidUser) {
        this.paidUser = paidUser;
    }

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
