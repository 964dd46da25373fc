package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Currency implements Serializable {

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("is_base_currency")
    private boolean is_base_currency;

    @SerializedName("currency_name_formatted")
    private String currency_name_formatted;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public boolean is_base_currency() {
        return is_base_currency;
    }

    public void set_base_currency(boolean is_base_currency) {
        this.is_base_currency = is_base_currency;
    }

    public String getCurrency_name_formatted() {
        return currency_name_formatted;
    }

    public void setCurrency_name_formatted(String currency_name_formatted) {
        this.currency_name_formatted = currency_name_formatted;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    @SerializedName("price_precision")
    private Integer price_precision;

    @SerializedName("currency_format")
    private String currency_format;

    public Integer getPrice_precision() {
        return price_precision;
    }

    public String getCurrency_format() {
        return currency_format;
    }
}
