package com.zoho.books.clientapi.reports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of an account report: a section or group (name, total and its label, with the rows
 * under it), or a leaf account (account id and name with its total).
 */
public class AccountTransactions implements Serializable {

    private String id;
    private String name;
    private String account_name;
    private String total;
    private String total_label;
    private ArrayList<AccountTransactions> accountTransactions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_label() {
        return total_label;
    }

    public void setTotal_label(String total_label) {
        this.total_label = total_label;
    }

    public ArrayList<AccountTransactions> getAccountTransactions() {
        return accountTransactions;
    }

    public void setAccountTransactions(ArrayList<AccountTransactions> accountTransactions) {
        this.accountTransactions = accountTransactions;
    }
}
