package com.zoho.finance.autocomplete.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cached customer suggestion: the customer's name (text), id and amount.
 */
@Entity(tableName = "customer_autocomplete_object", primaryKeys = {"id"})
public class CustomerAutoCompleteObj implements Serializable {

    @SerializedName("id")
    @ColumnInfo(name = "id")
    public String id;

    @SerializedName("text")
    @ColumnInfo(name = "text")
    public String text;

    @SerializedName("customer_id")
    @ColumnInfo(name = "customer_id")
    private String customer_id;

    @SerializedName("amount")
    @ColumnInfo(name = "amount")
    private String amount;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
