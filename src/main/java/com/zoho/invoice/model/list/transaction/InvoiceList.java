package com.zoho.invoice.model.list.transaction;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceList implements Serializable {

    @SerializedName("invoice_id")
    private String invoice_id;

    @SerializedName("invoice_number")
    private String invoice_number;

    @SerializedName("date_formatted")
    private String date_formatted;

    @SerializedName("amount_applied_formatted")
    private String amount_applied_formatted;

    @SerializedName("is_early_payment_discount_applicable")
    private boolean isEarlyPaymentDiscountApplicable;

    @SerializedName("total_formatted")
    private String total_formatted;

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

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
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

    public String getTotal_formatted() {
        return total_formatted;
    }

    public void setTotal_formatted(String total_formatted) {
        this.total_formatted = total_formatted;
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
}
