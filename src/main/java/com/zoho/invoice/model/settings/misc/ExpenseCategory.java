/*
 * An expense account as Gson reads it, or as the Cursor constructor rebuilds it from the expense
 * categories list: id, name, optional description, and flags for accounts receivable and accounts
 * payable. The Cursor path treats desc as optional but expects the other four columns to be
 * present.
 */
package com.zoho.invoice.model.settings.misc;

import com.google.gson.annotations.SerializedName;

import android.database.Cursor;

import java.io.Serializable;

public class ExpenseCategory implements Serializable {

    @SerializedName("desc")
    private String desc;

    @SerializedName("account_id")
    private String account_id;

    /**
     * Primitive, so false when the key is absent from the JSON.
     */
    @SerializedName("is_accounts_receivable")
    private boolean isAccountsReceivable;

    @SerializedName("is_accounts_payable")
    private boolean isAccountsPayable;

    @SerializedName("account_name")
    private String account_name;

    public ExpenseCategory() {
    }

    /** The category in the current row of the expense categories list's cursor. */
    public ExpenseCategory(Cursor cursor) {
        // Unlike desc, these lookups do not check for -1, so the query must return account_id,
        // account_name and both flag columns.
        this.account_id = cursor.getString(cursor.getColumnIndex("account_id"));
        this.account_name = cursor.getString(cursor.getColumnIndex("account_name"));
        int descIndex = cursor.getColumnIndex("desc");
        this.desc = descIndex >= 0 ? cursor.getString(descIndex) : null;
        // The flags are stored as integers and any value above zero counts as true, so 1 gives
        // true while 0 or a negative value gives false.
        this.isAccountsReceivable = cursor.getInt(cursor.getColumnIndex("is_accounts_receivable")) > 0;
        this.isAccountsPayable = cursor.getInt(cursor.getColumnIndex("is_accounts_payable")) > 0;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public boolean isAccountsReceivable() {
        return isAccountsReceivable;
    }

    public void setAccountsReceivable(boolean isAccountsReceivable) {
        this.isAccountsReceivable = isAccountsReceivable;
    }

    public boolean isAccountsPayable() {
        return isAccountsPayable;
    }

    public void setAccountsPayable(boolean isAccountsPayable) {
        this.isAccountsPayable = isAccountsPayable;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
