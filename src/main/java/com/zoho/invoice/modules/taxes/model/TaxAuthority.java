/*
 * Holds one tax authority, filled either by Gson from API JSON under the keys the field
 * annotations name, or from a database cursor row whose column names differ from those keys. The
 * getters and setters give plain access, and no method checks or changes values.
 */
package com.zoho.invoice.modules.taxes.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A tax authority, as the API sends it and the "tax_authorities" table keeps it. */
public class TaxAuthority implements Serializable {

    @SerializedName("tax_authority_id")
    private String tax_authority_id;
    @SerializedName("tax_authority_name")
    private String tax_authority_name;
    @SerializedName("description")
    private String description;

    /**
     * Leaves every field null; Gson uses a no-argument constructor like this one when it builds an
     * instance from JSON.
     */
    public TaxAuthority() {
    }

    /** A row of the "tax_authorities" table (the columns CommonPersistHelper.insertTaxAuthorities writes). */
    public TaxAuthority(Cursor cursor) {
        // The cursor must already sit on a row, and getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing.
        tax_authority_id = cursor.getString(cursor.getColumnIndexOrThrow("authority_id"));
        tax_authority_name = cursor.getString(cursor.getColumnIndexOrThrow("authority_name"));
        description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
    }

    public String getTax_authority_id() {
        return tax_authority_id;
    }

    public void setTax_authority_id(String tax_authority_id) {
        this.tax_authority_id = tax_authority_id;
    }

    public String getTax_authority_name() {
        return tax_authority_name;
    }

    public void setTax_authority_name(String tax_authority_name) {
        this.tax_authority_name = tax_authority_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
