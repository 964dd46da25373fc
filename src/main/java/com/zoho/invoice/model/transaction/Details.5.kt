package com.zoho.invoice.model.transaction

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.model.transaction.coupon.CouponDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil

import java.io.Serializable

@StabilityInferred(parameters = 0)
open class Details: ApproverListDetails, Serializable, BaseAssociatedContactPerson {

    @SerializedName("accept_retainer")
    var accept_retainer : Boolean = false

    @SerializedName("acquisition_vat_summary")
    var acquisition_vat_summary : ArrayList<Tax>? = null

    @SerializedName("acquisition_vat_total_formatted")
    var acquisition_vat_total_formatted : String? = null

    @SerializedName("adjustment")
    var adjustment : Double? = null

    @SerializedName("adjustment_description")
    var adjustment_description : String? = null

    @SerializedName("adjustment_formatted")
    var adjustment_formatted : String? = null

    @SerializedName("allow_partial_payments")
    var allow_partial_payments : Boolean? = null

    /**
     * A missing key leaves this at 0.0, unlike balance, which stays null when absent.
     */
    @SerializedName("amount_applied")
    var amountApplied : Double = 0.0

    @SerializedName("amount_due")
    var amountDue : Double = 0.0

    @SerializedName("approvers_list")
    override var approvers_list : ArrayList<ApproverDetails>? = null

    @SerializedName("autonumbergenerationgroup_id")
    var auto_number_generation_group_id : String? = null

    @SerializedName("avatax_exempt_no")
    var avatax_exempt_no : String? = null

    @SerializedName("avatax_use_code")
    var avatax_use_code : String? = null

    @SerializedName("balance")
    var balance : Double? = null

    @SerializedName("balance_formatted")
    var balance_formatted : String? = null

    @SerializedName("bank_account_details")
    var bankAccountDetails : BankAccountDetails? = null

    @SerializedName("bank_account_id")
    var bankAccountID : String? = null

    @SerializedName("batch_payments")
    var batchPayments : ArrayList<BatchPaymentDetail>? = null

    @SerializedName("bcy_taxable_total")
    var bcyTaxableTotal: Double? = null

    @SerializedName("bcy_taxable_total_formatted")
    var bcyTaxableTotalFormatted: String? = null

    @SerializedName("bill_id")
    var bill_id : String? = null

    @SerializedName("bill_number")
    var bill_number : String? = null

    @SerializedName("billed_status")
    var billed_status : String? = null

    @SerializedName("billed_status_formatted")
    var billed_status_formatted : String? = null

    @SerializedName("billing_address")
    var billing_address : Address?=null

    @SerializedName("bills")
    var bills : ArrayList<BillsList>? = null

    @SerializedName("bills_credited")
    var bills_credited : ArrayList<BillsList>? = null

    @SerializedName("can_create_bill_of_entry")
    var can_create_bill_of_entry : Boolean = false

    @SerializedName("can_fetch_redacted_data")
    var can_fetch_redacted_data: Boolean = false

    @SerializedName("can_send_in_mail")
    var can_send_in_mail : Boolean = false

    @SerializedName("can_show_kit_return")
    var can_show_kit_return : Boolean = false

    @SerializedName("cancellation_invoice_id")
    var cancellation_invoice_id : String? = null

    @SerializedName("cfdi_reference_type")
    var cfdi_reference_type : String? = null

    @SerializedName("cfdi_usage")
    var cfdi_usage : String? = null

    @SerializedName("challan_type")
    var challan_type : String? = null

    @SerializedName("challan_type_formatted")
    var challan_type_formatted : String? = null

    @SerializedName("checkout_ip")
    var checkoutIP : String? = null

    @SerializedName("client_viewed_time_formatted")
    var client_viewed_time_formatted : String? = null

    @SerializedName("closure_id")
    var closure_id: String?=null

    @SerializedName("color_code")
    var color_code: String?= null

    @SerializedName("comments")
    var comments : ArrayList<CommentDetails>? = null
    /**
     * With no SerializedName, Gson uses the property name itself as the JSON key, so renaming
     * these changes the copied or sent data.
     */
    var computationType: String?= null
    var computedDiscount: String?= null
    var computedRoundOff: String?= null

    /**
     * Gson reads either "customer_id" or "vendor_id" into this field, and the last one in the JSON
     * wins if both appear. It always writes "customer_id", which still reads back through the copy
     * below.
     */
    @SerializedName("customer_id" , alternate = ["vendor_id"])
    var contact_id: String? = null

    /**
     * Same rule as the contact ID: "vendor_name" is read as an alternate, but "customer_name" is
     * the only key written.
     */
    @SerializedName("customer_name", alternate = ["vendor_name"])
    var contact_name: String? = null

    @SerializedName("contact_person_details")
    var contact_person_details: ArrayList<ContactPerson>? = null

    @SerializedName("contact_persons_associated")
    override var contactPersonsAssociated: ArrayList<ContactPerson>? = null

    @SerializedName("contact_persons_details")
    var contact_persons_details: ArrayList<ContactPerson>? = null

    var customerDisplayName : String? = null

    @SerializedName("coupon_code")
    var couponCode : String? = null
    var couponDetail : CouponDetails? = null

    @SerializedName("created_date")
    var created_date : String? = null

    @SerializedName("created_time")
    var created_time : String? = null

    @SerializedName("created_time_formatted")
    var created_time_formatted : String? = null

    @SerializedName("creditnote_id")
    var creditnote_id: String? = null

    // Deep copy through a Gson round trip
    fun copy() : Details{
        // The copy is always a plain Details, so a subclass instance loses its own type and extra
        // fields. Transient fields are not carried over.
        return BaseAppDelegate.gson.fromJson(BaseAppDelegate.gson.toJson(this), Details::class.java)
    }

    fun getDateLabel(context: Context) : String{
        // Unknown modules get an empty label. Invoices pick a label by type, and any other type
        // falls back to the invoice date.
        return when(mModule){
            "invoices" ->{ when (type) {
                "debit_note" -> context.getString(R.string.zb_debit_notes_DebitNotesDate)
                "late_fee" -> context.getString(R.string.zb_late_fee_date)
                "bill_of_supply" -> context.getString(R.string.bill_of_supply_date)
                else ->context.getString(R.string.zb_invoice_date)
            }
            }
            "estimates" -> context.getString(R.string.zb_entity_date, PreferenceUtil.getEstimateEntityName(context))
            "bills" -> context.getString(R.string.bill_date_label)
            "credit_notes" -> context.getString(R.string.zb_creditnotes_CreditNotesDate)
            "salesorder" -> context.getString(R.string.order_date)
            "purchase_order" -> context.getString(R.string.order_date)
            "retainer_invoices" -> context.getString(R.string.zohoinvoice_android_retainer_invoice_date)
            "vendor_credits" -> context.getString(R.string.vendor_credit_date)
            "delivery_challan" -> context.getString(R.string.zohoinvoice_android_challan_date)
            "sales_receipt" -> context.getString(R.string.zb_sales_receipt_date)
            "recurring_invoices" -> context.getString(R.string.start_date)
            else -> ""
        }
    }

    fun getEstimateName(context: Context): String {
        return context.getString(R.string.zb_entity_number_text, PreferenceUtil.getEstimateEntityName(context))
    }

    /**
     * Builds "label number" with only the number coloured, so it stands out from the label.
     */
    fun getLateFeeAssociatedInvoiceNumber(context: Context):SpannableStringBuilder{
        val lateFeeAssociatedInvoice = SpannableStringBuilder()
        lateFeeAssociatedInvoice.append(context.getString(R.string.zb_associated_invoice_label))
        // The space goes in before start is taken, so it stays outside the coloured span.
        lateFeeAssociatedInvoice.append(" ")

        val purpleSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_value_color))
        var start = lateFeeAssociatedInvoice.length
        // If there is no reference invoice, an empty string is appended. This makes start equal
        // end and gives a zero-length span.
        lateFeeAssociatedInvoice.append(late_fee_reference_invoice?.referenceInvoiceNumber?:"")
        var end:Int = lateFeeAssociatedInvoice.length
        // INCLUSIVE_EXCLUSIVE accepts that zero-length span, while SPAN_EXCLUSIVE_EXCLUSIVE would
        // throw. Text later inserted at start is coloured, but text added at the end is not.
        lateFeeAssociatedInvoice.setSpan(purpleSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return lateFeeAssociatedInvoice
    }

}
