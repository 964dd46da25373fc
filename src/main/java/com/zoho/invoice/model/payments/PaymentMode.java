/*
 * Gson builds this from the name, payment_mode_id, system_name and is_default keys, and the cursor
 * constructor builds it from a stored row; both paths fill the same four fields. Afterwards only
 * the name can be changed.
 */
package com.zoho.invoice.model.payments;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A payment mode of the organization (cash, cheque, ...). */
public class PaymentMode implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("payment_mode_id")
    private String paymentModeID;

    @SerializedName("system_name")
    private String systemName;

    @SerializedName("is_default")
    private boolean isDefault;

    public PaymentMode() {
    }

    /** A row of the payment_mode table, as CommonPersistHelper.replacePaymentModes stores it. */
    public PaymentMode(Cursor cursor) {
        // The column is payment_mode, not name; getColumnIndexOrThrow throws if any of these four
        // columns is missing from the cursor.
        name = cursor.getString(cursor.getColumnIndexOrThrow("payment_mode"));
        paymentModeID = cursor.getString(cursor.getColumnIndexOrThrow("payment_mode_id"));
        systemName = cursor.getString(cursor.getColumnIndexOrThrow("system_name"));
        // The flag is stored as an integer; only 1 counts as default, and 0 or any other number
        // gives false.
        isDefault = cursor.getInt(cursor.getColumnIndexOrThrow("is_default")) == 1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaymentModeID() {
        return paymentModeID;
    }

    public String getSystemName() {
        return systemName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
