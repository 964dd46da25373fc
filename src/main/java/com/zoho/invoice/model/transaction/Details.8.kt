package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.Credits
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.model.transaction.coupon.CouponDetails
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails

import java.io.Serializable

/**
 * Java serialization writes every non-transient field, so each field type added here must be
 * Serializable too, or writing an instance throws NotSerializableException.
 */
open class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

    @SerializedName("billed_status")
    var billed_status: String? = null

    @SerializedName("billed_status_formatted")
    var billed_status_formatted: String? = null

    @SerializedName("billing_address")
    var billing_address: Address? = null

    /**
     * The class has a no-arg constructor that Gson uses, so this stays false when the key is
     * absent from the response.
     */
    @SerializedName("can_fetch_redacted_data")
    var can_fetch_redacted_data: Boolean = false

    @SerializedName("can_create_bill_of_entry")
    var can_create_bill_of_entry: Boolean = false

    @SerializedName("can_send_in_mail")
    var can_send_in_mail: Boolean = false

    @SerializedName("checkout_ip")
    var checkoutIP: String? = null

    @SerializedName("client_viewed_time_formatted")
    var client_viewed_time_formatted: String? = null

    @SerializedName("color_code")
    var color_code: String? = null

    @SerializedName("delivery_customer_id")
    var delivery_customer_id: String? = null

    @SerializedName("contact_persons_associated")
    override var contactPersonsAssociated: ArrayList<ContactPerson>? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("currency_formatter")
    var currency_formatter: TransactionCurrencyFormatter? = null

    @SerializedName("currency_id")
    var currency_id: String? = null

    @SerializedName("currency_symbol")
    var currency_symbol: String? = null

    @SerializedName("current_sub_status")
    var current_sub_status: String? = null

    @SerializedName("current_sub_status_id")
    var current_sub_status_id: String? = null

    /**
     * Gson fills this from either "customer_id" or "vendor_id", so one field serves both sides. If
     * both keys are present, the one read last wins. Serializing always writes "customer_id".
     */
    @SerializedName(value = "customer_id", alternate = ["vendor_id"])
    var contact_id: String? = null

    /**
     * Read from "customer_name" or "vendor_name" under the same rules as contact_id; written back
     * as "customer_name".
     */
    @SerializedName(value = "customer_name", alternate = ["vendor_name"])
    var contact_name: String? = null


    /**
     * "contact_person_details" and "contact_persons_details" are separate keys; each list is
     * filled only from its own key.
     */
    @SerializedName("contact_person_details")
    var contact_person_details: ArrayList<ContactPerson>? = null

    @SerializedName("contact_persons_details")
    var contact_persons_details: ArrayList<ContactPerson>? = null

    @SerializedName("coupon_code")
    var couponCode: String? = null

    var couponDetail: CouponDetails? = null

    @SerializedName("zcrm_potential_name")
    var crmPotentialName: String? = null

    @SerializedName("zcrm_potential_id")
    var crmPotentialID: String? = null

    @SerializedName("creditnote_number")
    var creditnote_number: String? = null

    @SerializedName("custom_fields")
    var custom_fields: ArrayList<CustomField>? = null

    var customerDeliveryAddress: Address? = null

    var customerDisplayName: String? = null

    /**
     * A "start_date" key also lands here, so a payload with only that key still fills date.
     */
    @SerializedName(value = "date", alternate = ["start_date"])
    var date: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("created_date")
    var created_date: String? = null

    @SerializedName("created_time")
    var created_time: String? = null

    @SerializedName("created_time_formatted")
    var created_time_formatted: String? = null

    @SerializedName("credits_applied")
    var credits_applied: String? = null

    @SerializedName("credits_applied_formatted")
    var credits_applied_formatted: String? = null

    @SerializedName("currencies")
    var currencies: ArrayList<Currency>? = null

    @SerializedName("credits")
    var credits: ArrayList<Credits>? = null

    @SerializedName("debit_notes")
    var debit_notes: ArrayList<DebitNote>? = null

    var defaultTaxID: String? = null

    var defaultPurchaseTaxID: String? = null

    var defaultPurchaseTaxExemptionCode: String? = null

    @SerializedName("delivery_address")
    var delivery_address: Address? = null

    @SerializedName("comments")
    var comments: ArrayList<CommentDetails>? = null

    var computedDiscount: String? = null

    var computedRoundOff: String? = null

    var computationType: String? = null

    var isContactLinkedWithZCRM: Boolean = false

    @SerializedName("creditnote_id")
    var creditnote_id: String? = null

    @SerializedName("creditnote_refunds")
    var creditnote_refunds: ArrayList<RefundDetails>? = null

    @SerializedName("cancellation_invoice_id")
    var cancellation_invoice_id: String? = null

    @SerializedName("closure_id")
    var closure_id: String? = null

    @SerializedName("cfdi_reference_type")
    var cfdi_reference_type: String? = null

    @SerializedName("cfdi_usage")
    var cfdi_usage: String? = null

    @SerializedName("bills")
    var bills: ArrayList<BillsList>? = null

    @SerializedName("bills_credited")
    var bills_credited: ArrayList<BillsList>? = null

    @SerializedName("challan_type")
    var challan_type: String? = null

    @SerializedName("challan_type_formatted")
    var challan_type_formatted: String? = null
}
