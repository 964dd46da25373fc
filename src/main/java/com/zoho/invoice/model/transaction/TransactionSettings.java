package com.zoho.invoice.model.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionSettings implements Serializable {

    @SerializedName("convert_to_invoice")
    private boolean convert_to_invoice;

    @SerializedName("terms")
    private String terms;

    @SerializedName("prefix_string")
    private String prefix_string;

    @SerializedName("notes")
    private String notes;

    @SerializedName("next_number")
    private String next_number;

    @SerializedName("is_open_invoice_editable")
    private boolean is_open_invoice_editable;

    @SerializedName("is_discount_before_tax")
    private boolean is_discount_before_tax;

    @SerializedName("custom_field")
    private String custom_field;

    @SerializedName("auto_generate")
    private String auto_generate;

    @SerializedName("tax_override_preference")
    private String taxOverridePreference;

    @SerializedName("attach_expense_receipt_to_invoice")
    private String attach_expense_receipt_to_invoice;

    @SerializedName("discount_type")
    private String discount_type;

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getPrefix_string() {
        return prefix_string;
    }

    public void setPrefix_string(String prefix_string) {
        this.prefix_string = prefix_string;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNext_number() {
        return next_number;
    }

    public void setNext_number(String next_number) {
        this.next_number = next_number;
    }

    public boolean is_open_invoice_editable() {
        return is_open_invoice_editable;
    }

    public void set_open_invoice_editable(boolean is_open_invoice_editable) {
        this.is_open_invoice_editable = is_open_invoice_editable;
    }

    public boolean is_discount_before_tax() {
        return is_discount_before_tax;
    }

    public void set_discount_before_tax(boolean is_discount_before_tax) {
        this.is_discount_before_tax = is_discount_before_tax;
    }

    public String getCustom_field() {
        return custom_field;
    }

    public void setCustom_field(String custom_field) {
        this.custom_field = custom_field;
    }

    public String getAuto_generate() {
        return auto_generate;
    }

    public void setAuto_generate(String auto_generate) {
        this.auto_generate = auto_generate;
    }

    public String getTaxOverridePreference() {
        return taxOverridePreference;
    }

    public void setTaxOverridePreference(String taxOverridePreference) {
        this.taxOverridePreference = taxOverridePreference;
    }

    public String getAttach_expense_receipt_to_invoice() {
        return attach_expense_receipt_to_invoice;
    }

    public void setAttach_expense_receipt_to_invoice(String attach_expense_receipt_to_invoice) {
        this.attach_expense_receipt_to_invoice = attach_expense_receipt_to_invoice;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public boolean isConvert_to_invoice() {
        return convert_to_invoice;
    }

    public void setConvert_to_invoice(boolean convert_to_invoice) {
        this.convert_to_invoice = convert_to_invoice;
    }
}
