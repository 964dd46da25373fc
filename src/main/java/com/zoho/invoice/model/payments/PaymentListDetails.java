/*
 * Gson fills these private fields from a payment-list entry by their serialized keys, and callers
 * read them through getters and setters that only read or write the field. Raw values and their
 * formatted forms (date, amount, balance) sit side by side as strings, so nothing here parses or
 * formats them, and a key missing from the response leaves its field null. The class declares no
 * serialVersionUID, so the runtime derives one from the class's shape. Adding, removing or
 * retyping a field changes it, and Java-serialized copies made before that change no longer read
 * back.
 */
package com.zoho.invoice.model.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentListDetails implements Serializable {

    @SerializedName("account_id")
    private String account_id;

    @SerializedName("date")
    private String date;

    /**
     * Gson matches on the annotation, not the field name, so this camel-case field still maps to
     * payment_gateway; renaming the field is harmless for JSON, changing the key string is not.
     */
    @SerializedName("payment_gateway")
    private String paymentGateway;

    @SerializedName("payment_mode_id")
    private String payment_mode_id;

    /**
     * The same holds here: the key is transaction_id, while getTransactionID and setTransactionID
     * follow the field name.
     */
    @SerializedName("transaction_id")
    private String transactionID;

    @SerializedName("tender_id")
    private String tender_id;

    /**
     * amount is the unformatted value as text and amount_formatted its display form; neither is
     * derived from the other here, so setting one leaves the other unchanged.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("reference_number")
    private String reference_number;

    @SerializedName("payment_number")
    private String payment_number;

    @SerializedName("payment_mode")
    private String payment_mode;

    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("balance_formatted")
    private String balance_formatted;

    @SerializedName("amount_formatted")
    private String amount_formatted;

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getPayment_number() {
        return payment_number;
    }

    public void setPayment_number(String payment_number) {
        this.payment_number = payment_number;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getBalance_formatted() {
        return balance_formatted;
    }

    public void setBalance_formatted(String balance_formatted) {
        this.balance_formatted = balance_formatted;
    }

    public String getAmount_formatted() {
        return amount_formatted;
    }

    public void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getPayment_mode_id() {
        return payment_mode_id;
    }

    public void setPayment_mode_id(String payment_mode_id) {
        this.payment_mode_id = payment_mode_id;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
}
