package com.zoho.finance.autocomplete.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cached autocomplete suggestion of any entity ([entity]): its id and text and the extra details the suggestion rows show (trip, purchase request, account, project ...).
 */
@Entity(tableName = "default_autocomplete_object", primaryKeys = {"id", "entity"})
public class DefaultAutoCompleteObj implements Serializable {

    @SerializedName("id")
    @ColumnInfo(name = "id")
    public String id;

    @SerializedName("text")
    @ColumnInfo(name = "text")
    public String text;

    @SerializedName("entity")
    @ColumnInfo(name = "entity")
    private String entity;

    @SerializedName("country")
    @ColumnInfo(name = "country")
    private String country;

    @SerializedName("display_name")
    @ColumnInfo(name = "display_name")
    private String display_name;

    @SerializedName("trip_name")
    @ColumnInfo(name = "trip_name")
    private String trip_name;

    @SerializedName("destination")
    @ColumnInfo(name = "destination")
    private String destination;

    @SerializedName("placeholder")
    @ColumnInfo(name = "placeholder")
    private String placeholder;

    @SerializedName("startDate")
    @ColumnInfo(name = "startDate")
    private String startDate;

    @SerializedName("endDate")
    @ColumnInfo(name = "endDate")
    private String endDate;

    @SerializedName("purchase_request_number")
    @ColumnInfo(name = "purchase_request_number")
    private String purchase_request_number;

    @SerializedName("amount")
    @ColumnInfo(name = "amount")
    private String amount;

    @SerializedName("account_name")
    @ColumnInfo(name = "account_name")
    private String account_name;

    @SerializedName("description")
    @ColumnInfo(name = "description")
    private String description;

    @SerializedName("purchase_request_id")
    @ColumnInfo(name = "purchase_request_id")
    private String purchase_request_id;

    @SerializedName("project_code")
    @ColumnInfo(name = "project_code")
    private String project_code;

    @SerializedName("customer_name")
    @ColumnInfo(name = "customer_name")
    private String customer_name;

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getTrip_name() {
        return trip_name;
    }

    public void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPurchase_request_number() {
        return purchase_request_number;
    }

    public void setPurchase_request_number(String purchase_request_number) {
        this.purchase_request_number = purchase_request_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPurchase_request_id() {
        return purchase_request_id;
    }

    public void setPurchase_request_id(String purchase_request_id) {
        this.purchase_request_id = purchase_request_id;
    }

    public String getProject_code() {
        return project_code;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

}
