/*
 * Holds a bill's row in a transaction list. It adds to the common row fields the bill id and
 * number, vendor, balance, due days, withheld tax, purchase order numbers, amounts due and
 * applied, and e-invoice and reconciliation flags. Gson fills each field from JSON by its
 * @SerializedName key. The cursor constructors fill only the common fields, through the
 * superclass, plus the bill id, number and formatted balance. The shorter cursor constructors
 * delegate to the three-argument one with false for the missing flags, so item columns are read
 * only when asked for.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BillsList extends BaseTransactionList implements Serializable {

    public BillsList() {
    }

    public BillsList(Cursor cursor) {
        // Passes false for both flags, so only the common columns are read and no item columns.
        this(cursor, false, false);
    }

    public BillsList(Cursor cursor, boolean isCustomerAssociated) {
        // isItemAssociated is false here, so the item price, quantity and total stay null.
        this(cursor, isCustomerAssociated, false);
    }

    /** A row read back from the local list table; see {@link BaseTransactionList}. */
    public BillsList(Cursor cursor, boolean isCustomerAssociated, boolean isItemAssociated) {
        // super runs first and reads the common columns. The bill id and number then come from the
        // generic transaction_id and transaction_number columns, the same names the credit note,
        // invoice and challan rows read.
        super(cursor, isItemAssociated);
        bill_id = columnString(cursor, "transaction_id");
        bill_number = columnString(cursor, "transaction_number");
        balance_formatted = columnString(cursor, "balance_formatted");
    }

    /** Whether the vendor quoted an ABN on the bill (Australia). */
    @SerializedName("is_abn_quoted")
    private boolean is_abn_quoted;

    @SerializedName("is_bill_reconciliation_violated")
    private boolean isBillReconciliationViolated;

    @SerializedName("e_invoice_status")
    private String eInvoiceStatus;

    @SerializedName("vendor_id")
    private String vendor_id;

    /**
     * Kept as text: Gson stores a numeric JSON value in a String field as text, so 12.5 becomes
     * "12.5".
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("due_days")
    private String due_days;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    /**
     * Holds the withheld tax as text. The formatted form is kept separately in
     * tax_amount_withheld_formatted.
     */
    @SerializedName("tax_amount_withheld")
    private String tax_amount_withheld;

    @SerializedName("bill_number")
    private String bill_number;

    @SerializedName("bill_id")
    private String bill_id;

    @SerializedName("vendor_credit_bill_id")
    private String vendor_credit_bill_id;

    @SerializedName("tax_amount_withheld_formatted")
    private String tax_amount_withheld_formatted;

    /**
     * The list type is an ArrayList of String, so the object can still be Java-serialized.
     */
    @SerializedName("purchaseorder_numbers")
    private ArrayList<String> purchaseorder_numbers;

    @SerializedName("due_date_formatted")
    private String due_date_formatted;

    @SerializedName("amount_due_formatted")
    private String amount_due_formatted;

    @SerializedName("amount_applied_formatted")
    private String amount_applied_formatted;

    /**
     * A double here, unlike the String amount_applied in InvoiceList. An absent key leaves 0.0.
     */
    @SerializedName("amount_applied")
    private double amount_applied;

    /**
     * 0.0 when the JSON lacks amount_due, and also for every row built from a cursor.
     */
    @SerializedName("amount_due")
    private double amount_due;

    public double getAmount_due() {
        return amount_due;
    }

    public void setAmount_due(double amount_due) {
        this.amount_due = amount_due;
    }

    @SerializedName("creditnotes_invoice_id")
    private String creditnotes_invoice_id;

    public String getTax_amount_withheld() {
        return tax_amount_withheld;
    }

    public void setTax_amount_withheld(String tax_amount_withheld) {
        this.tax_amount_withheld = tax_amount_withheld;
    }

    public String getBill_number() {
        return bill_number;
    }

    public void setBill_number(String bill_number) {
        this.bill_number = bill_number;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getVendor_credit_bill_id() {
        return vendor_credit_bill_id;
    }

    public void setVendor_credit_bill_id(String vendor_credit_bill_id) {
        this.vendor_credit_bill_id = vendor_credit_bill_id;
    }

    public String getTax_amount_withheld_formatted() {
        return tax_amount_withheld_formatted;
    }

    public void setTax_amount_withheld_formatted(String tax_amount_withheld_formatted) {
        this.tax_amount_withheld_formatted = tax_amount_withheld_formatted;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this row. Returns null
     * when the JSON had no such key.
     */
    public ArrayList<String> getPurchaseorder_numbers() {
        return purchaseorder_numbers;
    }

    public void setPurchaseorder_numbers(ArrayList<String> purchaseorder_numbers) {
        this.purchaseorder_numbers = purchaseorder_numbers;
    }

    public String getDue_date_formatted() {
        return due_date_formatted;
    }

    public void setDue_date_formatted(String due_date_formatted) {
        this.due_date_formatted = due_date_formatted;
    }

    public String getAmount_due_formatted() {
        return amount_due_formatted;
    }

    public void setAmount_due_formatted(String amount_due_formatted) {
        this.amount_due_formatted = amount_due_formatted;
    }

    public String getAmount_applied_formatted() {
        return amount_applied_formatted;
    }

    public void setAmount_applied_formatted(String amount_applied_formatted) {
        this.amount_applied_formatted = amount_applied_formatted;
    }

    public double getAmount_applied() {
        return amount_applied;
    }

    public void setAmount_applied(double amount_applied) {
        this.amount_applied = amount_applied;
    }

    public String getCreditnotes_invoice_id() {
        return creditnotes_invoice_id;
    }

    public void setCreditnotes_invoice_id(String creditnotes_invoice_id) {
        this.creditnotes_invoice_id = creditnotes_invoice_id;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    /**
     * Text from the due_days key. Rows built from a cursor leave it null.
     */
    public String getDue_days() {
        return due_days;
    }

    public void setDue_days(String due_days) {
        this.due_days = due_days;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getEInvoiceStatus() {
        return eInvoiceStatus;
    }

    public void setEInvoiceStatus(String eInvoiceStatus) {
        this.eInvoiceStatus = eInvoiceStatus;
    }

    /**
     * There is no setter, so only JSON sets this flag and rows built from a cursor leave it false.
     */
    public boolean is_abn_quoted() {
        return is_abn_quoted;
    }

    /**
     * False unless JSON carried is_bill_reconciliation_violated as true or the setter was called.
     */
    public boolean isBillReconciliationViolated() {
        return isBillReconciliationViolated;
    }

    public void setBillReconciliationViolated(boolean isBillReconciliationViolated) {
        this.isBillReconciliationViolated = isBillReconciliationViolated;
    }

    @SerializedName("billable_amount_formatted")
    private String billable_amount_formatted;

    /**
     * There is no setter and no cursor column, so this is null unless the JSON had
     * billable_amount_formatted.
     */
    public String getBillable_amount_formatted() {
        return billable_amount_formatted;
    }
}
