/*
 * Holds one autocomplete entry as plain strings: id and text are public fields, each other field
 * is private behind a getter and setter pair, and the seventeen-argument constructor fills every
 * field in one call. No field is parsed or checked, so dates and amounts stay as the text they
 * were given.
 */
package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

/**
 * An entry of any other autocomplete (trips, purchase requests, accounts, projects, lookups), keyed by its entity.
 * Stored in the `default_autocomplete_object` table of the autocomplete cache (see app.autocomplete.db).
 */
public class DefaultAutoCompleteObj implements Serializable {
    /**
     * Has no getter or setter; callers read and write the field directly.
     */
    public String id;

    /**
     * Public, with a getter but no setter.
     */
    public String text;

    /**
     * As the class is Serializable with no declared serialVersionUID, Java derives the version id
     * from its members, so adding, removing or renaming a field changes that id and objects
     * serialized before cannot be read back.
     */
    private String entity;
    private String country;
    private String display_name;
    private String trip_name;
    private String destination;
    private String placeholder;
    /**
     * Kept as strings; nothing here parses or compares the dates.
     */
    private String startDate;
    private String endDate;
    private String purchase_request_number;
    /**
     * A string, so any number formatting or arithmetic happens outside this class.
     */
    private String amount;
    private String account_name;
    private String description;
    private String purchase_request_id;
    private String project_code;
    private String customer_name;

    /**
     * Leaves every field null; the setters, with id and text assigned directly, fill it
     * afterwards.
     */
    public DefaultAutoCompleteObj() {
    }

    /**
     * All seventeen parameters are strings taken by position, so two swapped arguments still
     * compile; the call must follow the field order above, from id to customer_name.
     */
    public DefaultAutoCompleteObj(String id, String text, String entity, String country, String display_name, String trip_name, String destination, String placeholder, String startDate, String endDate, String purchase_request_number, String amount, String account_name, String description, String purchase_request_id, String project_code, String customer_name) {
        this.id = id;
        this.text = text;
        this.entity = entity;
        this.country = country;
        this.display_name = display_name;
        this.trip_name = trip_name;
        this.destination = destination;
        this.placeholder = placeholder;
        this.startDate = startDate;
        this.endDate = endDate;
        this.purchase_request_number = purchase_request_number;
        this.amount = amount;
        this.account_name = account_name;
        this.description = description;
        this.purchase_request_id = purchase_request_id;
        this.project_code = project_code;
        this.customer_name = customer_name;
    }

    public String getText() {
        return text;
    }

    /**
     * A plain string, so any value passes through setEntity unchecked.
     */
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
