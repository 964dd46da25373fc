/*
 * A currency as Gson reads it from JSON, or as the Cursor constructor rebuilds it from a row of
 * the local currency table: id, code, display name, symbol, format, decimal precision and
 * base-currency flag. The Cursor path uses getColumnIndexOrThrow, so every listed column must
 * exist or construction throws IllegalArgumentException. Precision and format have getters only.
 */
package com.zoho.invoice.model.settings.misc;

import android.database.Cursor;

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

    /**
     * Boxed so that a missing or unparsable precision stays null instead of passing for zero
     * decimals.
     */
    @SerializedName("price_precision")
    private Integer price_precision;

    @SerializedName("currency_format")
    private String currency_format;

    public Currency() {
    }

    /**
     * A currency as the currency table stores it (cur_id, cur_code, cur_name, cur_symbol,
     * cur_format, cur_decimal_place, is_base_currency); a decimal place that is not a number is
     * left unset.
     */
    public Currency(Cursor cursor) {
        currency_id = cursor.getString(cursor.getColumnIndexOrThrow("cur_id"));
        currency_code = cursor.getString(cursor.getColumnIndexOrThrow("cur_code"));
        currency_name_formatted = cursor.getString(cursor.getColumnIndexOrThrow("cur_name"));
        currency_symbol = cursor.getString(cursor.getColumnIndexOrThrow("cur_symbol"));
        currency_format = cursor.getString(cursor.getColumnIndexOrThrow("cur_format"));
        String baseCurrency = cursor.getString(cursor.getColumnIndexOrThrow("is_base_currency"));
        // The stored flag is accepted as text or as a number: "true" in any letter case and "1"
        // count as base, and anything else, including null or "0", gives false.
        is_base_currency = "true".equalsIgnoreCase(baseCurrency) || "1".equals(baseCurrency);
        String decimalPlace = cursor.getString(cursor.getColumnIndexOrThrow("cur_decimal_place"));
        try {
            // Example: " 2 " trims to 2; "two" throws NumberFormatException, which is caught below
            // and leaves null; a null column gives null without any parse.
            price_precision = decimalPlace == null ? null : Integer.valueOf(decimalPlace.trim());
        } catch (NumberFormatException e) {
            price_precision = null;
        }
    }

    public Integer getPrice_precision() {
        return price_precision;
    }

    public String getCurrency_format() {
        return currency_format;
    }
}
