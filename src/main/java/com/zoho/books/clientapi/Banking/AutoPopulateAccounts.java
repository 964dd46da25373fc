/*
 * Holds one categorize-screen reply as Gson fills it: each field takes the JSON key named in its
 * @SerializedName, and each getter returns the stored value itself, with no copy or default. A key
 * missing from the reply leaves its field null, so callers check each list and the date before
 * using them.
 */
package com.zoho.books.clientapi.Banking;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.common.Account;
import com.zoho.invoice.model.payments.PaymentMode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the categorize screens of a bank transaction offer: the accounts money can come from or
 * go to, the payment modes, today's date and the transaction itself.
 */
public class AutoPopulateAccounts implements Serializable {

    @SerializedName("from_account_list")
    private ArrayList<Account> fromAccountList;
    @SerializedName("deposit_account_list")
    private ArrayList<Account> depositAccountList;
    @SerializedName("to_account_list")
    private ArrayList<Account> toAccountList;
    @SerializedName("transfer_fund_account_list")
    private ArrayList<Account> transferFundAccountList;
    @SerializedName("payment_modes")
    private ArrayList<PaymentMode> paymentModes;
    @SerializedName("today_date")
    private String todayDate;
    /**
     * The transaction nests as a full BankTransaction, so its own key mapping (from_account_id,
     * to_account_id and the rest) applies inside this object.
     */
    @SerializedName("transaction")
    private BankTransaction transaction;

    public ArrayList<Account> getFromAccountList() {
        return fromAccountList;
    }

    public ArrayList<Account> getDepositAccountList() {
        return depositAccountList;
    }

    public ArrayList<Account> getToAccountList() {
        return toAccountList;
    }

    public ArrayList<Account> getTransferFundAccountList() {
        return transferFundAccountList;
    }

    public ArrayList<PaymentMode> getPaymentModes() {
        return paymentModes;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public BankTransaction getTransaction() {
        return transaction;
    }
}
