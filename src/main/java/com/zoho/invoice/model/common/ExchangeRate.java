/*
 * Holds one exchange rate from the "rate" key as text; nothing here parses it into a number.
 */
package com.zoho.invoice.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExchangeRate implements Serializable {

    @SerializedName("rate")
    private String rate;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
