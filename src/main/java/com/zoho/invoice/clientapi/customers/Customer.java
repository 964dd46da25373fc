package com.zoho.invoice.clientapi.customers;

import java.io.Serializable;

/**
 * A contact handed from one screen to another (for example to a new expense or a conversion):
 * its id, name and contact type, and the tax treatment and registration number the receiving
 * form fills in from it.
 */
public class Customer implements Serializable {
    private String id;
    private String customerName;
    private String type;
    private String vatTreatment;
    private String taxRegisteredNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVatTreatment() {
        return vatTreatment;
    }

    public void setVatTreatment(String vatTreatment) {
        this.vatTreatment = vatTreatment;
    }

    public String getTaxRegisteredNumber() {
        return taxRegisteredNumber;
    }

    public void setTaxRegisteredNumber(String taxRegisteredNumber) {
        this.taxRegisteredNumber = taxRegisteredNumber;
    }
}
