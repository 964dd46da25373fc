/*
 * Holds the online payment details of a bill's edit page, read by Gson from JSON keys such as
 * payment_amount and debit_account_id, with a getter and setter for each field. The amount is a
 * BigDecimal, so it keeps the exact decimal digits received. Every other field, including the
 * debit bank accounts, is kept as the raw string received.
 */
package com.zoho.invoice.model.bills;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillOnlinePaymentEditpageData implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("payment_amount")
    private BigDecimal paymentAmount;

    @SerializedName("debit_bank_accounts")
    private String debitBankAccounts;

    @SerializedName("debit_account_id")
    private String debitAccountId;

    @SerializedName("card")
    private String card;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getDebitBankAccounts() {
        return debitBankAccounts;
    }

    public void setDebitBankAccounts(String debitBankAccounts) {
        this.debitBankAccounts = debitBankAccounts;
    }

    public String getDebitAccountId() {
        return debitAccountId;
    }

    public void setDebitAccountId(String debitAccountId) {
        this.debitAccountId = debitAccountId;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
