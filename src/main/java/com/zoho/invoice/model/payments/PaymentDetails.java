/*
 * Holds one customer or vendor payment as Gson reads it from the server, and builds the request
 * body for saving it. Most fields are private and reached through getters and setters. accountID,
 * paymentDate and canSendInMail are also public, so a form can set them directly while
 * getAccount_id, getDate and isCanSendInMail read the same fields. constructJSONObject reads
 * whatever the fields hold when it is called, so the form must fill them first.
 * canShowPaymentDetailsTab looks only at the lists and flags that came in the response. The
 * approver list and submitted-by fields implement ApproverListDetails.
 */
package com.zoho.invoice.model.payments;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zoho.books.clientapi.Banking.BankTransaction;
import com.zoho.finance.util.Version;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import com.zoho.invoice.model.common.ApproverDetails;
import com.zoho.invoice.model.list.transaction.BillsList;
import com.zoho.invoice.model.list.transaction.InvoiceList;
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails;
import com.zoho.invoice.model.transaction.common.ApproverListDetails;

public class PaymentDetails implements Serializable, ApproverListDetails {

    /**
     * Display text from the server; the save body uses amount instead.
     */
    @SerializedName("amount_formatted")
    private String amount_formatted;

    /**
     * Display form of unused_amount, read alongside the numeric value.
     */
    @SerializedName("unused_amount_formatted")
    private String unused_amount_formatted;

    /**
     * Display form of the date; the value that goes into the save body is paymentDate.
     */
    @SerializedName("date_formatted")
    private String date_formatted;

    /** Deposit account; the record-payment form sets it as accountID. */
    @SerializedName("account_id")
    public String accountID;

    /**
     * Read and written only through its getter and setter; constructJSONObject does not send it.
     */
    @SerializedName("transaction_id")
    private String transactionID;

    @SerializedName("payment_gateway")
    private String paymentGateway;

    /**
     * Goes into the save body under reference_number.
     */
    @SerializedName("reference_number")
    private String reference_number;

    /**
     * Not sent on save; the body carries payment_mode as the mode instead.
     */
    @SerializedName("payment_mode_id")
    private String payment_mode_id;

    /** Payment date in the standard (server) format; the record-payment form sets it as paymentDate. */
    @SerializedName("date")
    public String paymentDate;

    /**
     * Goes into the save body under comments.
     */
    @SerializedName("comments")
    private String comments;

    /**
     * Separate from status: each has its own key, getter and setter.
     */
    @SerializedName("payment_status")
    private String payment_status;

    /**
     * Goes into the save body under template_id.
     */
    @SerializedName("template_id")
    private String template_id;

    /**
     * Display name only; the body sends location_id.
     */
    @SerializedName("location_name")
    private String location_name;

    /**
     * Both getAccountName/setAccountName and getAccount_name/setAccount_name read and write this
     * one field.
     */
    @SerializedName("account_name")
    private String accountName;

    /**
     * Kept as text and put into the body as it stands, with no parsing or rounding.
     */
    @SerializedName("exchange_rate")
    private String exchangeRate;

    /**
     * Sent only by a tax-registered organization on the India version, together with gst_no,
     * place_of_supply and source_of_supply.
     */
    @SerializedName("gst_treatment")
    private String gst_treatment;

    @SerializedName("gst_no")
    private String gst_no;

    /**
     * This, editSplitPayment and splitPaymentButton are display texts only; none goes into the
     * save body.
     */
    @SerializedName("split_payment_banner_text")
    private String splitPaymentBannerText;

    /**
     * Read under retainerinvoiceid and distinct from retainerInvoice; only retainerInvoice affects
     * canShowPaymentDetailsTab.
     */
    @SerializedName("retainerinvoiceid")
    private String retainerinvoiceid;

    @SerializedName("edit_split_payment")
    private String editSplitPayment;

    @SerializedName("split_payment_button")
    private String splitPaymentButton;

    @SerializedName("formatted_transfer_type")
    private String formattedTransferType;

    /**
     * Withheld tax as text from the server; not part of the save body.
     */
    @SerializedName("tax_amount_with_held")
    private String taxAmountWithHeld;

    /**
     * Goes into the body as payment_number; the prefix and suffix come separately.
     */
    @SerializedName("payment_number")
    private String payment_number;

    /**
     * Sent as vendor_id for a vendor payment and as customer_id otherwise. The customer_id field
     * below is a different field.
     */
    @SerializedName("contact_id")
    private String contactID;

    /**
     * Filled from whichever of customer_name or vendor_name the response carries, so customer and
     * vendor payments share one name field.
     */
    @SerializedName(value = "customer_name", alternate = {"vendor_name"})
    private String contactName;

    @SerializedName("tender_id")
    private String tender_id;

    /**
     * Goes into the save body under payment_mode.
     */
    @SerializedName("payment_mode")
    private String payment_mode;

    /**
     * When false, constructJSONObject skips both the tax branch and the TDS branch.
     */
    @SerializedName("is_advance_payment")
    private boolean is_advance_payment;

    @SerializedName("payment_options")
    private String paymentOptions;

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    @SerializedName("status")
    private String status;

    /**
     * details, handlers and commands are kept as raw strings and only pass through their getters
     * and setters.
     */
    @SerializedName("details")
    private String details;

    @SerializedName("handlers")
    private String handlers;

    @SerializedName("commands")
    private String commands;

    /**
     * Boxed, so a missing key reads as null rather than zero.
     */
    @SerializedName("unused_amount")
    private Double unused_amount;

    /**
     * Invoices a customer payment is applied to. Each one adds invoice_id and amount_applied to
     * the save body, and a non-empty list shows the details tab.
     */
    @SerializedName("invoices")
    private ArrayList<InvoiceList> invoices;

    /**
     * Bills a vendor payment is applied to. They are sent in the same way under bills, and a
     * non-empty list shows the details tab.
     */
    @SerializedName("bills")
    private ArrayList<BillsList> bills;

    /**
     * Sent only for an advance payment when the TDS advance flow is on.
     */
    @SerializedName("tds_tax_id")
    private String tds_tax_id;

    /**
     * Sent only for an advance payment when taxes are enabled.
     */
    @SerializedName("tax_id")
    private String tax_id;

    /**
     * Sent under the same rule as place_of_supply.
     */
    @SerializedName("source_of_supply")
    private String source_of_supply;

    /**
     * Sent only when an advance payment has taxes on and reverse charge applied.
     */
    @SerializedName("reverse_charge_tax_id")
    private String reverse_charge_tax_id;

    /**
     * Any non-null value makes canShowPaymentDetailsTab return true.
     */
    @SerializedName("retainer_invoice")
    private String retainerInvoice;

    /**
     * Goes into the body only when isTaxRegistered is true and the version is india.
     */
    @SerializedName("place_of_supply")
    private String place_of_supply;

    @SerializedName("payment_refunds")
    private ArrayList<RefundDetails> payment_refunds;

    /**
     * Read and set through its own accessors; constructJSONObject does not send it.
     */
    @SerializedName("payment_id")
    private String payment_id;

    /**
     * Goes into the save body under location_id.
     */
    @SerializedName("location_id")
    private String location_id;

    /**
     * With taxes on for an advance, this is always sent, as false too. Only a true value adds
     * reverse_charge_tax_id.
     */
    @SerializedName("is_reverse_charge_applied")
    private boolean is_reverse_charge_applied;

    /**
     * Kept for callers through its accessors; the save body does not include it.
     */
    @SerializedName("is_ignore_auto_number_generation")
    private boolean isIgnoreAutoNumberGeneration;

    /**
     * This flag or the e-invoice flag alone is enough to show the details tab, even with no lists
     * filled.
     */
    @SerializedName("is_ereporting_supported_in_payment_details")
    private boolean isEReportingSupportedInPaymentDetails;

    @SerializedName("is_einvoice_supported_in_payment_details")
    private boolean isEInvoiceSupportedInPaymentDetails;

    /** Whether the payment receipt may be sent by mail; the record-payment form sets it as canSendInMail. */
    @SerializedName("is_can_send_in_mail")
    public boolean canSendInMail;

    /**
     * Imported bank transactions as the response lists them; not part of the save body.
     */
    @SerializedName("imported_transactions")
    private ArrayList<BankTransaction> imported_transactions;

    /**
     * Read-only from the response: the prefix and suffix have getters but no setters.
     */
    @SerializedName("payment_number_prefix")
    private String payment_number_prefix;

    @SerializedName("payment_number_suffix")
    private String payment_number_suffix;

    /** The posting date sent with the payment; null when transaction posting dates are off. */
    @SerializedName("txn_posting_date")
    private String txnPostingDate;

    /**
     * Whether the TDS amount is a percentage; carried through its accessors and not sent on save.
     */
    @SerializedName("is_tds_amount_in_percent")
    private boolean is_tds_amount_in_percent;

    @SerializedName("module")
    private String module;

    @SerializedName("einvoice_details")
    private com.zoho.invoice.model.transaction.EInvoiceDetails einvoiceDetails;

    /**
     * A non-empty list shows the details tab; custom fields are not added to the save body here.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> custom_fields;

    /**
     * Getter only, read under customer_id. The body's customer_id key is filled from contactID,
     * not from this field.
     */
    @SerializedName("customer_id")
    private String customer_id;

    /** The gateway transaction behind an online payment; null for payments recorded by hand. */
    @SerializedName("autotransaction")
    private AutoTransaction autotransaction;

    /**
     * A primitive double, so a missing key reads as 0.0 through getAmountRefunded.
     */
    @SerializedName("amount_refunded")
    private double amountRefunded;

    @SerializedName("currency_code")
    private String currencyCode;

    /**
     * Boxed: null when the response has no balance.
     */
    @SerializedName("balance")
    private Double balance;

    /**
     * Backs the ApproverListDetails accessors; a non-empty list shows the details tab.
     */
    @SerializedName("approvers_list")
    private ArrayList<ApproverDetails> approvers_list;

    /**
     * Implements ApproverListDetails together with submitted_date_formatted.
     */
    @SerializedName("submitted_by")
    private String submitted_by;

    @SerializedName("submitted_date_formatted")
    private String submitted_date_formatted;

    /**
     * Text, sent as amount without any conversion; an empty or null value goes into the body the
     * same way.
     */
    @SerializedName("amount")
    private String amount;

    /** "submit" or "approve" when the payment is saved for approval; null otherwise. */
    @SerializedName("next_action")
    private String next_action;

    /** State id of the destination of supply of a vendor advance; "" when the field is hidden. */
    @SerializedName("destination_of_supply")
    private String destination_of_supply;

    /** Amount entered for a vendor advance, before the withheld tax is taken off. */
    @SerializedName("total_payment_amount")
    private String total_payment_amount;

    /**
     * Boxed and null when absent; not part of the save body built here.
     */
    @SerializedName("bank_charges")
    private Double bankCharges;

    /** Account the withheld tax is posted to; null unless withholding is checked. */
    @SerializedName("tax_account_id")
    private String taxAccountID;

    /** Offset account of a vendor advance's TDS. */
    @SerializedName("offset_account_id")
    private String offset_account_id;

    @SerializedName("description")
    private String description;

    /** Mexican organizations: the SAT payment form code. */
    @SerializedName("payment_form")
    private String payment_form;

    /** Description of what an advance payment is for. */
    @SerializedName("product_description")
    private String product_description;

    @SerializedName("currency_id")
    private String currencyID;

    @SerializedName("contact_persons_associated")
    private ArrayList<com.zoho.invoice.model.contact.ContactPerson> contactPersonsAssociated;

    public Double getUnused_amount() {
        return unused_amount;
    }

    public void setUnused_amount(Double unused_amount) {
        this.unused_amount = unused_amount;
    }

    public ArrayList<InvoiceList> getInvoices() {
        return invoices;
    }

    public void setInvoices(ArrayList<InvoiceList> invoices) {
        this.invoices = invoices;
    }

    public ArrayList<BillsList> getBills() {
        return bills;
    }

    public void setBills(ArrayList<BillsList> bills) {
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

    public ArrayList<RefundDetails> getPayment_refunds() {
        return payment_refunds;
    }

    public void setPayment_refunds(ArrayList<RefundDetails> payment_refunds) {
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

    /**
     * Reads the flag that decides whether reverse_charge_tax_id joins an advance's save body.
     */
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

    /**
     * Reads the public canSendInMail field, which callers may also set directly.
     */
    public boolean isCanSendInMail() {
        return canSendInMail;
    }

    public void setCanSendInMail(boolean isCanSendInMail) {
        this.canSendInMail = isCanSendInMail;
    }

    public ArrayList<BankTransaction> getImported_transactions() {
        return imported_transactions;
    }

    public void setImported_transactions(ArrayList<BankTransaction> imported_transactions) {
        this.imported_transactions = imported_transactions;
    }

    public String getPayment_number_prefix() {
        return payment_number_prefix;
    }

    public String getPayment_number_suffix() {
        return payment_number_suffix;
    }

    /**
     * Null means constructJSONObject leaves txn_posting_date out of the body.
     */
    public String getTxnPostingDate() {
        return txnPostingDate;
    }

    public void setTxnPostingDate(String txnPostingDate) {
        this.txnPostingDate = txnPostingDate;
    }

    public boolean is_tds_amount_in_percent() {
        return is_tds_amount_in_percent;
    }

    public void set_tds_amount_in_percent(boolean is_tds_amount_in_percent) {
        this.is_tds_amount_in_percent = is_tds_amount_in_percent;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public com.zoho.invoice.model.transaction.EInvoiceDetails getEinvoiceDetails() {
        return einvoiceDetails;
    }

    public void setEinvoiceDetails(com.zoho.invoice.model.transaction.EInvoiceDetails einvoiceDetails) {
        this.einvoiceDetails = einvoiceDetails;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * ApproverListDetails getter over approvers_list.
     */
    @Override
    public ArrayList<ApproverDetails> getApprovers_list() {
        return approvers_list;
    }

    @Override
    public void setApprovers_list(ArrayList<ApproverDetails> approvers_list) {
        this.approvers_list = approvers_list;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommands() {
        return commands;
    }

    public void setCommands(String commands) {
        this.commands = commands;
    }

    public String getHandlers() {
        return handlers;
    }

    public void setHandlers(String handlers) {
        this.handlers = handlers;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public String getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(String paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public boolean is_advance_payment() {
        return is_advance_payment;
    }

    public void set_advance_payment(boolean is_advance_payment) {
        this.is_advance_payment = is_advance_payment;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getTender_id() {
        return tender_id;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    /**
     * Same field as getAccountName; the two getters always agree.
     */
    public String getAccount_name() {
        return accountName;
    }

    public void setAccount_name(String account_name) {
        this.accountName = account_name;
    }

    public String getPayment_number() {
        return payment_number;
    }

    public void setPayment_number(String payment_number) {
        this.payment_number = payment_number;
    }

    public String getTaxAmountWithHeld() {
        return taxAmountWithHeld;
    }

    public void setTaxAmountWithHeld(String taxAmountWithHeld) {
        this.taxAmountWithHeld = taxAmountWithHeld;
    }

    public String getFormattedTransferType() {
        return formattedTransferType;
    }

    public void setFormattedTransferType(String formattedTransferType) {
        this.formattedTransferType = formattedTransferType;
    }

    public String getSplitPaymentButton() {
        return splitPaymentButton;
    }

    public void setSplitPaymentButton(String splitPaymentButton) {
        this.splitPaymentButton = splitPaymentButton;
    }

    public String getEditSplitPayment() {
        return editSplitPayment;
    }

    public void setEditSplitPayment(String editSplitPayment) {
        this.editSplitPayment = editSplitPayment;
    }

    public String getRetainerinvoiceid() {
        return retainerinvoiceid;
    }

    public void setRetainerinvoiceid(String retainerinvoiceid) {
        this.retainerinvoiceid = retainerinvoiceid;
    }

    public String getSplitPaymentBannerText() {
        return splitPaymentBannerText;
    }

    public void setSplitPaymentBannerText(String splitPaymentBannerText) {
        this.splitPaymentBannerText = splitPaymentBannerText;
    }

    public String getGst_no() {
        return gst_no;
    }

    public void setGst_no(String gst_no) {
        this.gst_no = gst_no;
    }

    public String getGst_treatment() {
        return gst_treatment;
    }

    public void setGst_treatment(String gst_treatment) {
        this.gst_treatment = gst_treatment;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Same field as getAccount_name.
     */
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Reads paymentDate, which the body sends under date.
     */
    public String getDate() {
        return paymentDate;
    }

    public void setDate(String date) {
        this.paymentDate = date;
    }

    public String getPayment_mode_id() {
        return payment_mode_id;
    }

    public void setPayment_mode_id(String payment_mode_id) {
        this.payment_mode_id = payment_mode_id;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Reads accountID, which the body sends under account_id.
     */
    public String getAccount_id() {
        return accountID;
    }

    public void setAccount_id(String account_id) {
        this.accountID = account_id;
    }

    public String getDate_formatted() {
        return date_formatted;
    }

    public void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public String getUnused_amount_formatted() {
        return unused_amount_formatted;
    }

    public void setUnused_amount_formatted(String unused_amount_formatted) {
        this.unused_amount_formatted = unused_amount_formatted;
    }

    public String getAmount_formatted() {
        return amount_formatted;
    }

    public void setAmount_formatted(String amount_formatted) {
        this.amount_formatted = amount_formatted;
    }

    @Override
    public String getSubmitted_by() {
        return submitted_by;
    }

    @Override
    public void setSubmitted_by(String submitted_by) {
        this.submitted_by = submitted_by;
    }

    @Override
    public String getSubmitted_date_formatted() {
        return submitted_date_formatted;
    }

    @Override
    public void setSubmitted_date_formatted(String submitted_date_formatted) {
        this.submitted_date_formatted = submitted_date_formatted;
    }

    /**
     * The request for saving this payment: its body under "json", in the names the server's answers
     * use. A customer payment names its customer and the invoices it pays; a vendor payment
     * ("payments_made", "bill_payment") its vendor and bills. Registered Indian organizations send
     * the supply details; an advance payment sends its tax when taxes are on, and its TDS tax with
     * the TDS advance flow.
     */
    public HashMap<String, Object> constructJSONObject(String entityType, Version version, boolean isTaxEnabled,
                                                       boolean isTdsAdvanceRevampEnabled, boolean isTaxRegistered) {
        // Only these two entity types make a vendor payment; any other value, null included,
        // builds a customer payment. For example, "bill_payment" gives vendor_id and a bills
        // array, while any other type gives customer_id and an invoices array.
        boolean isVendorPayment = "payments_made".equals(entityType) || "bill_payment".equals(entityType);
        // Built as an org.json object and turned into a string only at the end, under json.
        JSONObject json = new JSONObject();
        try {
            // contactID goes under exactly one of the two keys, and nothing is put under the
            // other.
            json.put(isVendorPayment ? "vendor_id" : "customer_id", contactID);
            // In org.json, put with a null value removes the key, so each null field here is left
            // out of the body instead of being sent as null.
            json.put("payment_mode", payment_mode);
            json.put("amount", amount);
            json.put("date", paymentDate);
            json.put("reference_number", reference_number);
            json.put("comments", comments);
            json.put("account_id", accountID);
            json.put("exchange_rate", exchangeRate);
            json.put("location_id", location_id);
            json.put("template_id", template_id);
            json.put("payment_number", payment_number);
            // The posting date joins the body only when set.
            if (txnPostingDate != null) {
                json.put("txn_posting_date", txnPostingDate);
            }
            // One array serves whichever side applies. It is put even when empty, so a payment
            // with no invoices or bills still sends [] under its key.
            JSONArray applied = new JSONArray();
            if (isVendorPayment) {
                if (bills != null) {
                    // Each bill adds one {bill_id, amount_applied} entry in list order. For
                    // example, two bills give a two-entry array.
                    for (BillsList bill : bills) {
                        JSONObject entry = new JSONObject();
                        entry.put("bill_id", bill.getBill_id());
                        entry.put("amount_applied", bill.getAmount_applied());
                        applied.put(entry);
                    }
                }
                // Put after the loop; a null bills list still sends an empty array.
                json.put("bills", applied);
            } else {
                if (invoices != null) {
                    // Invoices are turned into entries in the same way, keyed on invoice_id.
                    for (InvoiceList invoice : invoices) {
                        JSONObject entry = new JSONObject();
                        entry.put("invoice_id", invoice.getInvoice_id());
                        entry.put("amount_applied", invoice.getAmount_applied());
                        applied.put(entry);
                    }
                }
                json.put("invoices", applied);
            }
            // Both conditions must hold. An unregistered Indian organization, or any other
            // version, sends none of the four supply fields.
            if (isTaxRegistered && version == Version.india) {
                json.put("place_of_supply", place_of_supply);
                json.put("source_of_supply", source_of_supply);
                json.put("gst_treatment", gst_treatment);
                json.put("gst_no", gst_no);
            }
            // Tax and TDS fields go out only for an advance payment; a payment applied to invoices
            // or bills skips both branches.
            if (is_advance_payment) {
                // With taxes on, tax_id and the reverse charge flag are sent; tax_id is left out
                // if it is null.
                if (isTaxEnabled) {
                    json.put("tax_id", tax_id);
                    json.put("is_reverse_charge_applied", is_reverse_charge_applied);
                    // For example, a false flag sends is_reverse_charge_applied:false and no
                    // reverse charge tax id.
                    if (is_reverse_charge_applied) {
                        json.put("reverse_charge_tax_id", reverse_charge_tax_id);
                    }
                }
                // Independent of isTaxEnabled: with taxes off and the TDS flow on, an advance
                // sends tds_tax_id but no tax_id.
                if (isTdsAdvanceRevampEnabled) {
                    json.put("tds_tax_id", tds_tax_id);
                }
            }
        } catch (JSONException ignored) {
        }
        // If a put throws, the keys put before it stay and the rest are left out; the body built
        // so far is still returned.
        HashMap<String, Object> request = new HashMap<>();
        // The request map's only entry is the serialized body under json.
        request.put("json", json.toString());
        return request;
    }

    public String getNext_action() {
        return next_action;
    }

    public void setNext_action(String next_action) {
        this.next_action = next_action;
    }

    public String getDestination_of_supply() {
        return destination_of_supply;
    }

    public void setDestination_of_supply(String destination_of_supply) {
        this.destination_of_supply = destination_of_supply;
    }

    public String getTotal_payment_amount() {
        return total_payment_amount;
    }

    public void setTotal_payment_amount(String total_payment_amount) {
        this.total_payment_amount = total_payment_amount;
    }

    public Double getBankCharges() {
        return bankCharges;
    }

    public void setBankCharges(Double bankCharges) {
        this.bankCharges = bankCharges;
    }

    public String getTaxAccountID() {
        return taxAccountID;
    }

    public void setTaxAccountID(String taxAccountID) {
        this.taxAccountID = taxAccountID;
    }

    public String getOffset_account_id() {
        return offset_account_id;
    }

    public void setOffset_account_id(String offset_account_id) {
        this.offset_account_id = offset_account_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayment_form() {
        return payment_form;
    }

    public void setPayment_form(String payment_form) {
        this.payment_form = payment_form;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public ArrayList<com.zoho.invoice.model.contact.ContactPerson> getContactPersonsAssociated() {
        return contactPersonsAssociated;
    }

    public void setContactPersonsAssociated(ArrayList<com.zoho.invoice.model.contact.ContactPerson> contactPersonsAssociated) {
        this.contactPersonsAssociated = contactPersonsAssociated;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public AutoTransaction getAutotransaction() {
        return autotransaction;
    }

    public double getAmountRefunded() {
        return amountRefunded;
    }

    /**
     * The details tab has something to show when the payment carries custom fields, associated
     * invoices or bills, a retainer invoice, approvers, or e-invoicing / e-reporting details.
     */
    public boolean canShowPaymentDetailsTab(Context context) {
        // Evaluates left to right and stops at the first true check. For example, a payment with
        // no custom fields or invoices but one bill returns true at the bills check. A payment
        // with every list null or empty, no retainer invoice and both flags false returns false.
        return (custom_fields != null && !custom_fields.isEmpty())
                || (invoices != null && !invoices.isEmpty())
                || (bills != null && !bills.isEmpty())
                || retainerInvoice != null
                || (approvers_list != null && !approvers_list.isEmpty())
                || isEInvoiceSupportedInPaymentDetails
                || isEReportingSupportedInPaymentDetails;
    }

    /** The online gateway transaction of a payment. */
    public static class AutoTransaction implements Serializable {

        /**
         * Gateway name of the online transaction; readable only, with no setter.
         */
        @SerializedName("payment_gateway")
        private String payment_gateway;

        public String getPayment_gateway() {
            return payment_gateway;
        }
    }
}
