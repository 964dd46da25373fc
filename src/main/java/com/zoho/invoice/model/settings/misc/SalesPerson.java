/*
 * A salesperson built either by Gson from the @SerializedName keys or from a local database cursor
 * row. constructJsonString turns it into a create request body. The cursor constructor requires
 * the id and name columns but treats the email and active columns as optional, so narrower
 * projections still load. Only name and email go into the request body; the id and active flag do
 * not.
 */
package com.zoho.invoice.model.settings.misc;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesPerson implements Serializable {

    @SerializedName("is_active")
    private boolean is_active;

    @SerializedName("salesperson_email")
    private String salesperson_email;

    @SerializedName("salesperson_name")
    private String salesperson_name;

    @SerializedName("salesperson_id")
    private String salesperson_id;

    public SalesPerson() {
    }

    /** A row of the local sales_person table. */
    public SalesPerson(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is missing, so a
        // cursor without salesperson_id or salesperson_name fails here.
        salesperson_id = cursor.getString(cursor.getColumnIndexOrThrow("salesperson_id"));
        salesperson_name = cursor.getString(cursor.getColumnIndexOrThrow("salesperson_name"));
        int emailIndex = cursor.getColumnIndex("salesperson_email");
        salesperson_email = emailIndex >= 0 ? cursor.getString(emailIndex) : null;
        int activeIndex = cursor.getColumnIndex("is_active");
        // The salesperson is active only when the column exists and holds 1. A missing column, 0,
        // or any other number such as 2 gives false.
        is_active = activeIndex >= 0 && cursor.getInt(activeIndex) == 1;
    }

    public String getSalesperson_name() {
        return salesperson_name;
    }

    public void setSalesperson_name(String salesperson_name) {
        this.salesperson_name = salesperson_name;
    }

    public String getSalesperson_id() {
        return salesperson_id;
    }

    public void setSalesperson_id(String salesperson_id) {
        this.salesperson_id = salesperson_id;
    }

    public String getSalesperson_email() {
        return salesperson_email;
    }

    public void setSalesperson_email(String salesperson_email) {
        this.salesperson_email = salesperson_email;
    }

    /** The request body for creating a salesperson: name and email; null values are left out. */
    public String constructJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("salesperson_name", salesperson_name);
            json.put("salesperson_email", salesperson_email);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public boolean is_active() {
        return is_active;
    }

    public void set_active(boolean is_active) {
        this.is_active = is_active;
    }
}
