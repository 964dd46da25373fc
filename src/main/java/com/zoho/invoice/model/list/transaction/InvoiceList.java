/*
 * Holds an invoice's row in a transaction list. It adds to the common row fields the invoice id
 * and number, balance, due days, email and client-view flags, e-invoice details, discount,
 * withheld tax, and amounts applied or credited. It is built in three ways: by Gson from JSON
 * through the @SerializedName keys, by the cursor constructors from a stored row, and from a
 * fetched details object. The cursor and details paths fill only a subset of the fields, and every
 * other field keeps its null, zero or false. The one- and two-argument cursor constructors
 * delegate with false for the missing flags.
 */
package com.zoho.invoice.model.list.transaction;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceList extends BaseTransactionList implements Serializable {

    public InvoiceList() {
    }

    public InvoiceList(Cursor cursor) {
        // Passes false for both flags, so no item columns are read.
        this(cursor, false, false);
    }

    public InvoiceList(Cursor cursor, boolean isCustomerAssociated) {
        // isItemAssociated is false, so the item columns are skipped.
        this(cursor, isCustomerAssociated, false);
    }

    /** The list row of an invoice whose details were fetched (the invoice as a related document). */
    public InvoiceList(com.zoho.invoice.model.transaction.Details details) {
        // The common fields are private to BaseTransactionList, so this constructor sets them
        // through its setters. The invoice's own fields are assigned directly.
        invoice_id = details.getInvoice_id();
        invoice_number = details.getInvoice_number();
        // The customer name takes priority, and the contact name is used only when the customer
        // name is null. For example, a null customer name and a contact name "X" give "X".
        setContact_name(details.getCustomer_name() != null ? details.getCustomer_name() : details.getContact_name());
        setReference_number(details.getReference_number());
        setStatus(details.getStatus());
        setStatus_formatted(details.getStatus_formatted());
        setDate(details.getDate());
        setDate_formatted(details.getDate_formatted());
        setTotal_formatted(details.getTotal_formatted());
        // The null check keeps a missing balance as null. String.valueOf on a null object would
        // store the text "null" instead.
        balance = details.getBalance() != null ? String.valueOf(details.getBalance()) : null;
        balance_formatted = details.getBalance_formatted();
        due_days = details.getDue_days();
        created_time_formatted = details.getCreated_time_formatted();
        // Nothing else is copied. The colour, item fields, view and email flags, type, amounts
        // applied or due, discount, withheld tax and credit ids keep their defaults.
        einvoice_details = details.getEinvoice_details();
    }

    /** A row read back from the local list table; see {@link BaseTransactionList}. */
    public InvoiceList(Cursor cursor, boolean isCustomerAssociated, boolean isItemAssociated) {
        // super reads the common columns first. The invoice id and number then come from the
        // generic transaction_id and transaction_number columns.
        super(cursor, isItemAssociated);
        invoice_id = columnString(cursor, "transaction_id");
        invoice_number = columnString(cursor, "transaction_number");
        // Only these three invoice fields have columns, so the rest stay at their defaults for
        // rows built from a cursor.
        balance_formatted = columnString(cursor, "balance_formatted");
    }

    @SerializedName("created_time_formatted")
    private String created_time_formatted;

    @SerializedName("is_viewed_in_mail")
    private boolean is_viewed_in_mail;

    @SerializedName("is_emailed")
    private boolean is_emailed;

    @SerializedName("client_viewed_time_formatted")
    private String client_viewed_time_formatted;

    @SerializedName("is_viewed_by_client")
    private boolean is_viewed_by_client;

    /**
     * Kept as text even when JSON sends a number, so 250.5 becomes "250.5".
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("due_days")
    private String due_days;

    @SerializedName("is_edited_after_sign")
    private boolean is_edited_after_sign;

    @SerializedName("type")
    private String type;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    @SerializedName("einvoice_details")
    private com.zoho.invoice.model.transaction.EInvoiceDetails einvoice_details;

    @SerializedName("invoice_id")
    private String invoice_id;

    /**
     * A double that defaults to 0.0 when the key is absent, and also for rows built from a cursor
     * or from details.
     */
    @SerializedName("amount_due")
    private double amount_due;

    public double getAmount_due() {
        return amount_due;
    }

    public void setAmount_due(double amount_due) {
        this.amount_due = amount_due;
    }

    @SerializedName("invoice_number")
    private String invoice_number;

    @SerializedName("amount_applied_formatted")
    private String amount_applied_formatted;

    /**
     * A String here, while BillsList keeps amount_applied as a double, so getAmount_applied
     * returns the text as it was read.
     */
    @SerializedName("amount_applied")
    private String amount_applied;

    public String getAmount_applied() {
        return amount_applied;
    }

    public void setAmount_applied(String amount_applied) {
        this.amount_applied = amount_applied;
    }

    /**
     * Read through isEarlyPaymentDiscountApplicable. It is false when the key is absent.
     */
    @SerializedName("is_early_payment_discount_applicable")
    private boolean isEarlyPaymentDiscountApplicable;

    @SerializedName("tax_amount_withheld_formatted")
    private String tax_amount_withheld_formatted;

    @SerializedName("tax_amount_withheld")
    private String tax_amount_withheld;

    @SerializedName("discount_amount")
    private String discount_amount;

    @SerializedName("discount_amount_formatted")
    private String discountAmountFormatted;

    @SerializedName("credited_amount_formatted")
    private String credited_amount_formatted;

    /** Id of the credit note's application to this invoice (rows of a credit note's invoices_credited). */
    @SerializedName("creditnote_invoice_id")
    private String creditnote_invoice_id;

    /**
     * There is no setter, so only JSON fills this and it is null for rows built from a cursor or
     * from details.
     */
    public String getCreditnote_invoice_id() {
        return creditnote_invoice_id;
    }

    /** Id of the retainer amount's application to this invoice (rows of a retainer invoice's invoices). */
    @SerializedName("invoice_payment_id")
    private String invoice_payment_id;

    /**
     * There is no setter, so this is null unless the JSON had invoice_payment_id.
     */
    public String getInvoice_payment_id() {
        return invoice_payment_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getAmount_applied_formatted() {
        return amount_applied_formatted;
    }

    public void setAmount_applied_formatted(String amount_applied_formatted) {
        this.amount_applied_formatted = amount_applied_formatted;
    }

    public boolean isEarlyPaymentDiscountApplicable() {
        return isEarlyPaymentDiscountApplicable;
    }

    public void setEarlyPaymentDiscountApplicable(boolean isEarlyPaymentDiscountApplicable) {
        this.isEarlyPaymentDiscountApplicable = isEarlyPaymentDiscountApplicable;
    }

    public String getTax_amount_withheld_formatted() {
        return tax_amount_withheld_formatted;
    }

    public void setTax_amount_withheld_formatted(String tax_amount_withheld_formatted) {
        this.tax_amount_withheld_formatted = tax_amount_withheld_formatted;
    }

    public String getTax_amount_withheld() {
        return tax_amount_withheld;
    }

    public void setTax_amount_withheld(String tax_amount_withheld) {
        this.tax_amount_withheld = tax_amount_withheld;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDiscountAmountFormatted() {
        return discountAmountFormatted;
    }

    public void setDiscountAmountFormatted(String discountAmountFormatted) {
        this.discountAmountFormatted = discountAmountFormatted;
    }

    public String getCredited_amount_formatted() {
        return credited_amount_formatted;
    }

    public void setCredited_amount_formatted(String credited_amount_formatted) {
        this.credited_amount_formatted = credited_amount_formatted;
    }

    /**
     * Returns the stored object. For rows built from details, that is the object
     * details.getEinvoice_details() returned.
     */
    public com.zoho.invoice.model.transaction.EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    public void setEinvoice_details(com.zoho.invoice.model.transaction.EInvoiceDetails einvoice_details) {
        this.einvoice_details = einvoice_details;
    }

    /**
     * Filled from JSON, from the balance_formatted column, or from the details object.
     */
    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    /**
     * Only JSON or setType fills this field.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean is_edited_after_sign() {
        return is_edited_after_sign;
    }

    public void set_edited_after_sign(boolean is_edited_after_sign) {
        this.is_edited_after_sign = is_edited_after_sign;
    }

    /**
     * Filled from JSON or the details object. Rows built from a cursor leave it null.
     */
    public String getDue_days() {
        return due_days;
    }

    public void setDue_days(String due_days) {
        this.due_days = due_days;
    }

    /**
     * Null for rows built from a cursor. For rows built from details, it is the text of
     * details.getBalance().
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean is_viewed_by_client() {
        return is_viewed_by_client;
    }

    public void set_viewed_by_client(boolean is_viewed_by_client) {
        this.is_viewed_by_client = is_viewed_by_client;
    }

    public String getClient_viewed_time_formatted() {
        return client_viewed_time_formatted;
    }

    public void setClient_viewed_time_formatted(String client_viewed_time_formatted) {
        this.client_viewed_time_formatted = client_viewed_time_formatted;
    }

    public boolean is_emailed() {
        return is_emailed;
    }

    public void set_emailed(boolean is_emailed) {
        this.is_emailed = is_emailed;
    }

    public boolean is_viewed_in_mail() {
        return is_viewed_in_mail;
    }

    public void set_viewed_in_mail(boolean is_viewed_in_mail) {
        this.is_viewed_in_mail = is_viewed_in_mail;
    }

    /**
     * Filled by JSON or by the details constructor. No column is read for it.
     */
    public String getCreated_time_formatted() {
        return created_time_formatted;
    }

    public void setCreated_time_formatted(String created_time_formatted) {
        this.created_time_formatted = created_time_formatted;
    }
}
