package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

/**
 * A customer offered by the customer autocomplete, with the amount shown beside it.
 * Stored in the `customer_autocomplete_object` table of the autocomplete cache (see app.autocomplete.db).
 */
public class CustomerAutoCompleteObj implements Serializable {
    public String id;

    public String text;

    private String customer_id;
    private String amount;

    public CustomerAutoCompleteObj() {
    }

    public CustomerAutoCompleteObj(String id, String text, String customer_id, String amount) {
        this.id = id;
        this.text = text;
        this.customer_id = customer_id;
        this.amount = amount;
    }

    public String getText() {
        return text;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
