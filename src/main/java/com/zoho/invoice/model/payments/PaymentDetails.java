package com.zoho.invoice.model.payments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDetails implements Serializable {

    @SerializedName("unused_amount")
    private String unused_amount;

    @SerializedName("invoices")
    private String invoices;

    @SerializedName("bills")
    private String bills;

    @SerializedName("tds_tax_id")
    private String tds_tax_id;

    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("source_of_supply")
    private String source_of_supply;

    @SerializedName("reverse_charge_tax_id")
    private String reverse_charge_tax_id;

    @SerializedName("retainer_invoice")
    private String retainerInvoice;

    @SerializedName("place_of_supply")
    private String place_of_supply;

    @SerializedName("payment_refunds")
    private String payment_refunds;

    @SerializedName("payment_id")
    private String payment_id;

    @SerializedName("location_id")
    private String location_id;

    @SerializedName("is_reverse_charge_applied")
    private boolean is_reverse_charge_applied;

    @SerializedName("is_ignore_auto_number_generation")
    private boolean isIgnoreAutoNumberGeneration;

    @SerializedName("is_ereporting_supported_in_payment_details")
    private boolean isEReportingSupportedInPaymentDetails;

    @SerializedName("is_einvoice_supported_in_payment_details")
    private boolean isEInvoiceSupportedInPaymentDetails;

    @SerializedName("is_can_send_in_mail")
    private boolean isCanSendInMail;

    @SerializedName("imported_transactions")
    private String imported_transactions;

    @SerializedName("module")
    private String module;

    @SerializedName("einvoice_details")
    private String einvoiceDetails;

    @SerializedName("custom_fields")
    private String custom_fields;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("balance")
    private String balance;

    @SerializedName("approvers_list")
    private String approvers_list;

    @SerializedName("amount")
    private String amount;

    public String getUnused_amount() {
        return unused_amount;
    }

    public void setUnused_amount(String unused_amount) {
        this.unused_amount = unused_amount;
    }

    public String getInvoices() {
        return invoices;
    }

    public void setInvoices(String invoices) {
        this.invoices = invoices;
    }

    public String getBills() {
        return bills;
    }

    public void setBills(String bills) {
        this.bills = bills;
    }

    public String getTds_tax_id() {
        return tds_tax_id;
    }

    public void setTds_tax_id(String tds_tax_id) {
        this.tds_tax_id = tds_tax_id;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getSource_of_supply() {
        return source_of_supply;
    }

    public void setSource_of_supply(String source_of_supply) {
        this.source_of_supply = source_of_supply;
    }

    public String getReverse_charge_tax_id() {
        return reverse_charge_tax_id;
    }

    public void setReverse_charge_tax_id(String reverse_charge_tax_id) {
        this.reverse_charge_tax_id = reverse_charge_tax_id;
    }

    public String getRetainerInvoice() {
        return retainerInvoice;
    }

    public void setRetainerInvoice(String retainerInvoice) {
        this.retainerInvoice = retainerInvoice;
    }

    public String getPlace_of_supply() {
        return place_of_supply;
    }

    public void setPlace_of_supply(String place_of_supply) {
        this.place_of_supply = place_of_supply;
    }

    public String getPayment_refunds() {
        return payment_refunds;
    }

    public void setPayment_refunds(String payment_refunds) {
        this.payment_refunds = payment_refunds;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public boolean is_reverse_charge_applied() {
        return is_reverse_charge_applied;
    }

    public void set_reverse_charge_applied(boolean is_reverse_charge_applied) {
        this.is_reverse_charge_applied = is_reverse_charge_applied;
    }

    public boolean isIgnoreAutoNumberGeneration() {
        return isIgnoreAutoNumberGeneration;
    }

    public void setIgnoreAutoNumberGeneration(boolean isIgnoreAutoNumberGeneration) {
        this.isIgnoreAutoNumberGeneration = isIgnoreAutoNumberGeneration;
    }

    public boolean isEReportingSupportedInPaymentDetails() {
        return isEReportingSupportedInPaymentDetails;
    }

    public void setEReportingSupportedInPaymentDetails(boolean isEReportingSupportedInPaymentDetails) {
        this.isEReportingSupportedInPaymentDetails = isEReportingSupportedInPaymentDetails;
    }

    public boolean isEInvoiceSupportedInPaymentDetails() {
        return isEInvoiceSupportedInPaymentDetails;
    }

    public void setEInvoiceSupportedInPaymentDetails(boolean isEInvoiceSupportedInPaymentDetails) {
        this.isEInvoiceSupportedInPaymentDetails = isEInvoiceSupportedInPaymentDetails;
    }

    public boolean isCanSendInMail() {
        return isCanSendInMail;
    }

    public void setCanSendInMail(boolean isCanSendInMail) {
        this.isCanSendInMail = isCanSendInMail;
    }

    public String getImported_transactions() {
        return imported_transactions;
    }

    public void setImported_transactions(String imported_transactions) {
        this.imported_transactions = imported_transactions;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getEinvoiceDetails() {
        return einvoiceDetails;
    }

    public void setEinvoiceDetails(String einvoiceDetails) {
        this.einvoiceDetails = einvoiceDetails;
    }

    public String getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(String custom_fields) {
        this.custom_fields = custom_fields;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getApprovers_list() {
        return approvers_list;
    }

    public void setApprovers_list(String approvers_list) {
        this.approvers_list = approvers_list;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
