package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The fields every transaction list row has: contact, reference, status, date, total and custom
 * status colour; rows listed under an item also carry that item's price, quantity and total.
 * Rows read back from the local tables come through the cursor constructor.
 */
public class BaseTransactionList implements Serializable {

    @SerializedName("customer_name")
    private String contact_name;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("status")
    private String status;

    @SerializedName("status_formatted")
    private String status_formatted;

    @SerializedName("date")
    private String date;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("total_formatted")
    private String total_formatted;

    @SerializedName("color_code")
    private String color_code;

    @SerializedName("item_price_formatted")
    private String item_price_formatted;

    @SerializedName("item_quantity_formatted")
    private String item_quantity_formatted;

    @SerializedName("item_total_price_formatted")
    private String item_total_price_formatted;

    public BaseTransactionList() {
    }

    /**
     * Reads the common columns of a stored row; a column the row's table does not have stays
     * null. Item columns are read only for rows listed under an item.
     */
    public BaseTransactionList(Cursor cursor, boolean isItemAssociated) {
        contact_name = columnString(cursor, "contact_name");
        reference_number = columnString(cursor, "reference_number");
        status = columnString(cursor, "status");
        status_formatted = columnString(cursor, "status_formatted");
        date_formatted = columnString(cursor, "date_formatted");
        total_formatted = columnString(cursor, "total_formatted");
        color_code = columnString(cursor, "custom_status_color");
        if (isItemAssociated) {
            item_price_formatted = columnString(cursor, "item_price_formatted");
            item_quantity_formatted = columnString(cursor, "item_quantity_formatted");
            item_total_price_formatted = columnString(cursor, "item_total_price_formatted");
        }
    }

    /** The column's text, or null when the cursor has no such column. */
    protected static String columnString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The column read as a flag (stored as 1 or "true"); false when the column is missing. */
    protected static boolean columnBoolean(Cursor cursor, String column) {
        String value = columnString(cursor, column);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_formatted() {
        return status_formatted;
    }

    public void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getItem_price_formatted() {
        return item_price_formatted;
    }

    public void setItem_price_formatted(String item_price_formatted) {
        this.item_price_formatted = item_price_formatted;
    }

    public String getItem_quantity_formatted() {
        return item_quantity_formatted;
    }

    public void setItem_quantity_formatted(String item_quantity_formatted) {
        this.item_quantity_formatted = item_quantity_formatted;
    }

    public String getItem_total_price_formatted() {
        return item_total_price_formatted;
    }

    public void setItem_total_price_formatted(String item_total_price_formatted) {
        this.item_total_price_formatted = item_total_price_formatted;
    }
}
