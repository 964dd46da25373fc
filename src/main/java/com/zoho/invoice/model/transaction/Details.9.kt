package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.list.PackageBaseList
import com.zoho.invoice.model.list.PicklistBaseList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.payments.PaymentListDetails
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.transaction.common.ApproverListDetails
import com.zoho.invoice.model.transaction.common.BaseAssociatedContactPerson
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import java.io.Serializable

/**
 * Implements Java Serializable, so every non-transient field's runtime type must also be
 * Serializable, or writing an instance throws NotSerializableException.
 */
open class Details : Serializable, ApproverListDetails, BaseAssociatedContactPerson {

	@SerializedName("purchaseorder_number")
	var purchaseorder_number: String? = null

	@SerializedName("purchaseorder_id")
	var purchaseorder_id: String? = null

	@SerializedName("payment_terms_label")
	var payment_terms_label: String? = null

	@SerializedName("place_of_supply")
	var place_of_supply: String? = null

	@SerializedName("payment_terms")
	var payment_terms: String? = null

	@SerializedName("payment_made_formatted")
	var payment_made_formatted: String? = null

	@SerializedName("payment_made")
	var payment_made: String? = null

	@SerializedName("paid_status_formatted")
	var paid_status_formatted: String? = null

	@SerializedName("paid_status")
	var paid_status: String? = null

	@SerializedName("payment_mode_name")
	var payment_mode_name: String? = null

	@SerializedName("payment_mode")
	var payment_mode: String? = null

	@SerializedName("payment_form")
	var payment_form: String? = null

	@SerializedName("order_status_formatted")
	var order_status_formatted: String? = null

	@SerializedName("order_status")
	var order_status: String? = null

	@SerializedName("order_sub_status_formatted")
	var order_sub_status_formatted: String? = null

	/**
	 * List fields stay null, not empty, when the key is missing, so callers must check for null.
	 */
	@SerializedName("order_sub_statuses")
	var order_sub_statuses: ArrayList<CustomStatusDetails>? = null

	@SerializedName("order_reference_id")
	var order_reference_id: String? = null

	@SerializedName("order_fulfillment_type")
	var orderFulfillmentType: String? = null

	@SerializedName("payment_refunds")
	var payment_refunds: ArrayList<RefundDetails>? = null

	@SerializedName("no_of_copies")
	var no_of_copies: String? = null

	@SerializedName("notes")
	var notes: String? = null

	@SerializedName("next_correction_invoice_id")
	var next_correction_invoice_id: String? = null

	@SerializedName("preceding_invoice_id")
	var preceding_invoice_id: String? = null

	@SerializedName("next_invoice_date_formatted")
	var next_invoice_date_formatted: String? = null

	/**
	 * A primitive with a default of 0, so an absent key and an explicit 0 look the same.
	 */
	@SerializedName("packed_so_status")
	var packed_so_status: Int = 0

	@SerializedName("packages")
	var packages: ArrayList<PackageBaseList>? = null

	@SerializedName("picklists")
	var picklists: ArrayList<PicklistBaseList>? = null

	@SerializedName("purchaseorders")
	var purchaseorders: ArrayList<PurchaseOrderList>? = null

	@SerializedName("payment_options")
	var payment_options: PaymentOptions? = null

	@SerializedName("payments")
	var payments: ArrayList<PaymentListDetails>? = null

	@SerializedName("project_name")
	var project_name: String? = null

	@SerializedName("project_id")
	var project_id: String? = null

	/**
	 * Starts as an empty Project, so a response without a "project" key still leaves a non-null
	 * object; an explicit JSON null still overwrites it with null.
	 */
	@SerializedName("project")
	var project: Project? = Project()

	@SerializedName("loyalty_redemption_otp_id")
	var loyalty_redemption_otp_id: String? = null

	@SerializedName("loyalty_points_earned")
	var loyalty_points_earned: String? = null

	var nextAction: String? = null
	var oneTimeLineItemTaxInfo: TaxInformation? = null

	var phoneNumber: String? = null

	@SerializedName("merchant_name")
	var merchant_name: String? = null

	@SerializedName("merchant_id")
	var merchant_id: String? = null

	@SerializedName("location_name")
	var location_name: String? = null

	@SerializedName("location_id")
	var location_id: String? = null

	/**
	 * Nullable, unlike the Int fields above, so a missing precision stays null rather than 0.
	 */
	@SerializedName("price_precision")
	var price_precision: Int? = null

	@SerializedName("pricebook_id")
	var pricebook_id: String? = null

	/**
	 * An absent key leaves false, so false also means the flag was not sent.
	 */
	@SerializedName("is_progressive_quote")
	var isProgressiveQuote: Boolean = false

	@SerializedName("is_progress_invoice")
	var isProgressInvoice: Boolean = false

	@SerializedName("pricing_scheme")
	var pricing_scheme: String? = null

	var manualJournalType: String? = null
	var manualJournalFiscalYear: Int = 0
	var isPeriodEndJournal: Boolean = false
	@SerializedName("manual_child_invoices_count")
	var manual_child_invoices_count: String? = null

	@SerializedName("property_id")
	var property_id: String? = null

	@SerializedName("property_name")
	var property_name: String? = null

	@SerializedName("merchant_gst_no")
	var merchant_gst_no: String? = null

	@SerializedName("pickup_location")
	var pickupLocation: SOPickUpLocation? = null

	@SerializedName("pickup_location_id")
	var pickupLocationId: String? = null

	var mModule: String? = null

	@SerializedName("is_partial_exemption_applied")
	var isPartialExemptionApplied: Boolean = false

	var isLoyaltyEnabled: Boolean = false
}
