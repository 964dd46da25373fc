/*
 * Carries one transaction along three paths. Gson fills the fields from banking API replies by the
 * keys in @SerializedName. The Cursor constructor copies a stored row. The transfer screen sets
 * fields and calls constructJSONString to build the request body. The cursor fills a different set
 * of fields than the API: it never sets accountName, toAccountID, exchangeRate or the location
 * ids, and it fills toAccountName from the row's offset_account_name.
 */
package com.zoho.books.clientapi.Banking;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One bank (or card) transaction: as stored in the bank_transactions table, as sent back by the
 * banking API, or as built by the transfer screen and posted with constructJSONString.
 */
public class BankTransaction implements Serializable {

    @SerializedName("transaction_id")
    private String transactionID;
    @SerializedName("imported_transaction_id")
    private String importedTransactionID;
    @SerializedName("transaction_type")
    private String transactionType;
    @SerializedName("status")
    private String status;
    /**
     * Starts empty rather than null, so a transaction built with the no-arg constructor, or by
     * Gson from a reply with no date key, returns "" from getDate; the cursor constructor may
     * overwrite it with null.
     */
    @SerializedName("date")
    private String date = "";
    @SerializedName("amount")
    private double amount;
    @SerializedName("is_debit")
    private boolean isDebit;
    /**
     * Sent and received as from_account_id, but the cursor constructor fills it from the table's
     * account_id column.
     */
    @SerializedName("from_account_id")
    private String accountID;
    @SerializedName("from_account_name")
    private String accountName;
    @SerializedName("to_account_id")
    private String toAccountID;
    @SerializedName("to_account_name")
    private String toAccountName;
    @SerializedName("reference_number")
    private String referenceNumber;
    @SerializedName("description")
    private String description;
    @SerializedName("currency_id")
    private String currencyID;
    @SerializedName("exchange_rate")
    private String exchangeRate;
    /**
     * Two decimal places unless a reply or the row's price_precision column gives another value.
     */
    @SerializedName("price_precision")
    private int pricePrecision = 2;
    @SerializedName("location_id")
    private String location_id;
    @SerializedName("from_location_id")
    private String from_location_id;

    public BankTransaction() {
    }

    /** Reads the row the cursor is on (a bank_transactions row). */
    public BankTransaction(Cursor cursor) {
        // Each getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks that
        // column, so the query's projection must include every column read here,
        // offset_account_name and price_precision among them.
        transactionID = cursor.getString(cursor.getColumnIndexOrThrow("transaction_id"));
        importedTransactionID = cursor.getString(cursor.getColumnIndexOrThrow("imported_transaction_id"));
        accountID = cursor.getString(cursor.getColumnIndexOrThrow("account_id"));
        date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
        referenceNumber = cursor.getString(cursor.getColumnIndexOrThrow("reference_number"));
        description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
        transactionType = cursor.getString(cursor.getColumnIndexOrThrow("transaction_type"));
        status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
        // Amount is read as text: null or "" gives 0, "125.50" gives 125.5, and text that is not a
        // number throws NumberFormatException out of the constructor.
        String amountText = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
        amount = TextUtils.isEmpty(amountText) ? 0d : Double.parseDouble(amountText);
        // Any positive stored value counts as a debit: 1 gives true, 0 gives false.
        isDebit = cursor.getInt(cursor.getColumnIndexOrThrow("is_debit")) > 0;
        toAccountName = cursor.getString(cursor.getColumnIndexOrThrow("offset_account_name"));
        currencyID = cursor.getString(cursor.getColumnIndexOrThrow("currency_id"));
        // An empty or null precision keeps the default of 2; "3" gives 3.
        String precision = cursor.getString(cursor.getColumnIndexOrThrow("price_precision"));
        if (!TextUtils.isEmpty(precision)) {
            pricePrecision = Integer.parseInt(precision);
        }
    }

    /** The transfer as the banking API takes it. */
    public String constructJSONString() {
        // org.json removes a key whose value is null, so an unset reference number, description,
        // currency or account id is left out of the body rather than sent as null.
        JSONObject json = new JSONObject();
        try {
            json.put("from_account_id", accountID);
            json.put("to_account_id", toAccountID);
            json.put("transaction_type", transactionType);
            json.put("amount", amount);
            json.put("date", date);
            json.put("reference_number", referenceNumber);
            json.put("description", description);
            json.put("currency_id", currencyID);
            // Exchange rate and source location go in only when they are set and non-empty;
            // otherwise neither key appears.
            if (!TextUtils.isEmpty(exchangeRate)) {
                json.put("exchange_rate", exchangeRate);
            }
            if (!TextUtils.isEmpty(from_location_id)) {
                json.put("from_location_id", from_location_id);
            }
        } catch (JSONException ignored) {
            // put only throws for non-finite numbers; the amount comes from a parsed field.
        }
        return json.toString();
    }

    /**
     * Status is compared exactly and null-safely: a null status, or a different case such as
     * "Matched", gives false from all three checks.
     */
    public boolean isUnCategorized() {
        return "uncategorized".equals(status);
    }

    public boolean isCategorized() {
        return "categorized".equals(status);
    }

    public boolean isMatched() {
        return "matched".equals(status);
    }

    public boolean isDebit() {
        return isDebit;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getImportedTransactionID() {
        return importedTransactionID;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountName() {
        return accountName;
    }

    /**
     * Set only by the transfer screen or by Gson; after the cursor constructor it is null, and
     * constructJSONString then leaves out to_account_id.
     */
    public String getToAccountID() {
        return toAccountID;
    }

    public void setToAccountID(String toAccountID) {
        this.toAccountID = toAccountID;
    }

    public String getToAccountName() {
        return toAccountName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public String getLocation_id() {
        return location_id;
    }

    public String getFrom_location_id() {
        return from_location_id;
    }

    public void setFrom_location_id(String from_location_id) {
        this.from_location_id = from_location_id;
    }
}
