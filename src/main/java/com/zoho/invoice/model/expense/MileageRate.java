/*
 * Holds one mileage rate read by Gson: its id, the rate, and the date it takes effect, each date
 * and rate kept both raw and as display text. Each field has only a plain getter and setter, with
 * no parsing or checks.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MileageRate implements Serializable {

    @SerializedName("mileage_rate_id")
    private String mileage_rate_id;

    @SerializedName("mileage_rate_formatted")
    private String mileage_rate_formatted;

    /**
     * Kept as a String, so Gson stores a JSON string or number here as text and nothing on this
     * class rounds it.
     */
    @SerializedName("mileage_rate")
    private String mileage_rate;

    @SerializedName("effective_date_formatted")
    private String effective_date_formatted;

    /**
     * The raw effective date as text; nothing here parses or compares it.
     */
    @SerializedName("effective_date")
    private String effective_date;

    public String getMileage_rate_formatted() {
        return mileage_rate_formatted;
    }

    public void setMileage_rate_formatted(String mileage_rate_formatted) {
        this.mileage_rate_formatted = mileage_rate_formatted;
    }

    public String getMileage_rate() {
        return mileage_rate;
    }

    public void setMileage_rate(String mileage_rate) {
        this.mileage_rate = mileage_rate;
    }

    public String getEffective_date_formatted() {
        return effective_date_formatted;
    }

    public void setEffective_date_formatted(String effective_date_formatted) {
        this.effective_date_formatted = effective_date_formatted;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public void setEffective_date(String effective_date) {
        this.effective_date = effective_date;
    }

    public String getMileage_rate_id() {
        return mileage_rate_id;
    }

    public void setMileage_rate_id(String mileage_rate_id) {
        this.mileage_rate_id = mileage_rate_id;
    }
}
