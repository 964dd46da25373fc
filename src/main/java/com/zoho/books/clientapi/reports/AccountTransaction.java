package com.zoho.books.clientapi.reports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An account report (cash flow, profit and loss) for one period: its formatted date range and its
 * top-level sections.
 */
public class AccountTransaction implements Serializable {

    private String fromDate;
    private String toDate;
    private ArrayList<AccountTransactions> accountTransactions;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public ArrayList<AccountTransactions> getAccountTransactions() {
        return accountTransactions;
    }

    public void setAccountTransactions(ArrayList<AccountTransactions> accountTransactions) {
        this.accountTransactions = accountTransactions;
    }
}
