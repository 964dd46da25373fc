package com.zoho.invoice.modules.transactions.common.details

import address.AddressView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Menu
import androidx.compose.material.q1_2
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import app.permission.PermissionChecker
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import einvoice.EInvoiceActions
import javax.inject.Inject
import tooltip.TooltipBalloon
import ui.menu.ContactDetailsPagerAdapter
import util.InvoiceFeatureAccess

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener, AddressView.SerialNumberSelectionListener, TaxDialogHandler.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.OnMenuActionListener, TooltipBalloon.TooltipListener {

    lateinit var mPresenter: DetailsPresenter
    var isDataLoaded = false

    @Inject
    lateinit var preferenceDataStore: PreferenceDataStore
    lateinit var lazyValue: Lazy<*>
    lateinit var actionsHelper: EInvoiceActions

    /**
     * Most rules here only switch items on, so an item that no rule touches keeps the visibility
     * it had before the call. A few items are assigned directly and can be hidden.
     */
    fun updateMenuItems(menu: Menu?) {
        val details = mPresenter.getDetails()
        val transactionStatus  = details?.getTransactionStatus()

        // This runs before the module rules, so a later rule that sets the same item wins over it.
        updateApprovalMenu(menu)
        // Bills never get convert_to_draft from a rejected status; other modules do.
        if (transactionStatus == "approved"
            || transactionStatus == "pending_approval"
            || transactionStatus == "void"
            || (transactionStatus == "rejected" && mPresenter.moduleName != "bills")
            || transactionStatus == "signed") {
            menu?.findItem(R.id.convert_to_draft)?.isVisible = true
        }
        if (transactionStatus == "rejected") {
            menu?.findItem(R.id.resubmit)?.isVisible = true
        }

        // A module name not listed below gets no module-specific items. Only the task and
        // custom-button steps after the block still apply.
        when (mPresenter.moduleName) {
            "delivery_challan" -> {
                // Edit needs view permission and a draft or open status.
                val shouldShowEdit = (InvoiceFeatureAccess.hasViewPermission(mActivity, "delivery_challan") && (transactionStatus == "draft" || transactionStatus == "open"))
                if (shouldShowEdit) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                // Delete here depends on the create permission.
                if (InvoiceFeatureAccess.hasCreatePermission(mActivity, "delivery_challan")) {
                    menu?.findItem(R.id.delete)?.isVisible = true
                }
                val shouldShowConvertToOpen =(transactionStatus == "draft")
                if (shouldShowConvertToOpen) {
                    menu?.findItem(R.id.convert_to_open)?.isVisible = true
                }
                if (canGenerateEwayBill(details)) {
                    menu?.findItem(R.id.add_eway_bill_details)?.isVisible = true
                }
                if (transactionStatus == "open") {
                    menu?.findItem(R.id.mark_as_delivered)?.isVisible = true
                }
                // Return needs an open challan that has not been invoiced.
                if (transactionStatus == "open" && details?.invoiced_status == "not_invoiced") {
                    menu?.findItem(R.id.mark_as_returned)?.isVisible = true
                }
                if (transactionStatus == "fulfilled") {
                    menu?.findItem(R.id.revert_to_open)?.isVisible = true
                }
                // A null conversion type falls through to convert_to_invoice.
                if (transactionStatus != "void" &&
                        details?.invoiced_status != "invoiced") {
                    if (details?.invoice_conversion_type == "bill_of_supply") {
                        menu?.findItem(R.id.convert_to_bos)?.isVisible = true
                    } else {
                        menu?.findItem(R.id.convert_to_invoice)?.isVisible = true
                    }
                }
            }
            "salesorder" -> {
                val shouldShowEdit = (InvoiceFeatureAccess.hasViewPermission(mActivity, "salesorder") &&
                        transactionStatus != "void")
                if (shouldShowEdit) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                updateCommonMenuItems(menu)

                // Delete is offered only for the listed statuses; any other status leaves it as it
                // was.
                when (transactionStatus) {
                    "draft", "open", "void", "confirmed", "approved", "pending_approval" ->
                        menu?.findItem(R.id.delete)?.isVisible = true
                }
                when (transactionStatus) {
                    "pending", "draft", "approved", "pending_approval" ->
                        menu?.findItem(R.id.mark_as_confirmed)?.isVisible = true
                }
                if (isTaskCreationAllowedSalesOrder()) {
                    menu?.findItem(R.id.create_package)?.isVisible = true
                }
                if (canCreateInvoice()) {
                    if (details?.invoice_conversion_type == "bill_of_supply") {
                        menu?.findItem(R.id.convert_to_bos)?.isVisible =
                            true
                    } else {
                        menu?.findItem(R.id.convert_to_invoice)?.isVisible =
                            true
                    }
                }
                // The instant invoice item also needs the order to be not_invoiced.
                if (FeatureGates.isInstantInvoiceEnabled() && canCreateInvoice() && details?.invoiced_status == "not_invoiced") {
                    menu?.findItem(R.id.create_instant_invoice)?.isVisible =
                        true
                }
                menu?.findItem(R.id.change_template)?.isVisible = true
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "sales_return") && details?.is_salesreturn_allowed == true) {
                    menu?.findItem(R.id.create_sales_return)?.isVisible = true
                }
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "purchase_order")) {
                    menu?.findItem(R.id.convert_to_purchase_order)?.isVisible = true
                }
                if (transactionStatus != "draft" &&
                        transactionStatus != "void") {
                    menu?.findItem(R.id.void_transaction)?.isVisible = true
                }
                // Despite the variable name, "closed" also counts here. A null shipped_status
                // counts as not fulfilled.
                if (!PreferenceUtil.isWarehouseFulfilmentEnabled(mPresenter.getMSharedPreference()) && FeatureGates.isShipmentFulfilmentEnabled()) {
                    val isOpenOrConfirmed = transactionStatus == "confirmed" ||
                            transactionStatus == "open" ||
                            transactionStatus == "closed"
                    if (isOpenOrConfirmed && details?.shipped_status != "fulfilled") {
                        menu?.findItem(R.id.mark_shipment_as_fulfilled)?.isVisible = true
                    }
                }
                // This needs the same gate as mark_shipment_as_fulfilled, plus a manual fulfilment
                // flag that is exactly true.
                if (!PreferenceUtil.isWarehouseFulfilmentEnabled(mPresenter.getMSharedPreference()) && FeatureGates.isShipmentFulfilmentEnabled() &&
                        details?.is_manually_fulfilled == true) {
                    menu?.findItem(R.id.undo_fulfilment)?.isVisible = true
                }
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "picklist")) {
                    val isPickpackEnabled = details?.is_picklist_allowed
                    if (isPickpackEnabled == true) {
                        menu?.findItem(R.id.create_picklist)?.isVisible = true
                    }
                }

                val salesChannel = details?.sales_channel
                // Clone is offered only for orders with no sales channel or a direct sales
                // channel.
                if (salesChannel.isNullOrBlank() || details?.sales_channel == "direct_sales") {
                    menu?.findItem(R.id.clone)?.isVisible = true
                }
                // This reads the details again from the presenter instead of using the local
                // value, so it reflects the presenter's current details.
                val socyclePreference = mPresenter.getDetails()?.so_cycle_preference
                if ((socyclePreference != null) && (socyclePreference.is_feature_enabled)) {
                    if (mPresenter.canExecuteSalesOrderCycle() &&
                        (details?.order_status == "confirmed"
                                || details?.order_status == "open") &&
                        ((socyclePreference.socycle_status == "not_triggered")
                                || (socyclePreference.socycle_status == "failed"))) {
                        menu?.findItem(R.id.execute_sales_order_cycle)?.isVisible = true
                        // Showing the execute item always hides the override item.
                        menu?.findItem(R.id.override_sales_order_cycle)?.isVisible = false
                    }
                }
                // With a warehouse restriction only package creation stays available
                if (details?.is_warehouse_restriction_applied == true) {
                    // This must stay the last step of the sales order branch, because it hides
                    // everything switched on above it. The tasks entry and the custom-button
                    // submenu are handled after the when block, so they are not affected by it.
                    menu?.apply { for (item in iterator()) { if (item.itemId != R.id.create_package) item.isVisible = false } }
                }
            }
            "invoices" -> {
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "invoices") &&
                        transactionStatus != "void" &&
                        canCreateCorrectionInvoice(true)) {
                    if (mPresenter.canEdit()) {
                        menu?.findItem(R.id.edit)?.isVisible = true
                    }
                }

                when (transactionStatus) {
                    "draft", "pending_approval", "approved", "signed" ->
                        menu?.findItem(R.id.mark_as_sent)?.isVisible = true
                }

                if (isPaymentsTabAllowed()) {
                    menu?.findItem(R.id.record_payment)?.isVisible = true
                }
                // This is assigned rather than only switched on, so delete is hidden whenever any
                // of the three checks fails.
                menu?.findItem(R.id.delete)?.isVisible = !mPresenter.isFullyPaid() && canCreateCorrectionInvoice(false) && mPresenter.canDelete()

                // Void is offered only while total equals balance, i.e. nothing has been paid. A
                // total of 100.0 with a balance of 100.0 shows it, while a balance of 40.0 hides
                // it. If both values are null they compare equal, so the check passes.
                if (transactionStatus != "paid" &&
                        transactionStatus != "partially_paid" &&
                        transactionStatus != "closed" &&
                        transactionStatus != "void" &&
                        details?.total == details?.balance &&
                        (!mPresenter.isFullyPaid() && !InvoiceFeatureAccess.hasModulePermission(mActivity, "correction_invoice"))) {

                    menu?.findItem(R.id.void_transaction)?.isVisible = true
                }

                if ((transactionStatus != "paid"
                            && transactionStatus != "void") && isNotCancelled()) {

                    if (hasOnlinePaymentGateway(details)) {
                        menu?.findItem(R.id.charge_customer)?.isVisible = true
                    }

                    // Null credits count as 0.0, so the item stays hidden.
                    if ((details?.unused_credits_receivable_amount ?: 0.0) > 0.0) {
                        menu?.findItem(R.id.apply_credits)?.isVisible = true
                    }
                }

                if (StringUtils.hasShareUrl(details?.shareUrlLink) && transactionStatus != "void") {
                    menu?.findItem(R.id.share_link)?.isVisible = true
                }

                when (transactionStatus) {
                    "sent", "overdue", "partially_paid" -> {
                        // When the portal is enabled, reminders are hidden, but write-off is still
                        // offered.
                        if (!PreferenceUtil.isPortalEnabled(mPresenter.getMSharedPreference())) {
                            menu?.findItem(R.id.send_reminder)?.isVisible = true
                        }
                        menu?.findItem(R.id.write_off)?.isVisible = true
                    }
                }

                // A null write-off amount counts as zero.
                if ((details?.write_off_amount ?: 0.0) > 0.0) {
                    menu?.findItem(R.id.cancel_write_off)?.isVisible = true
                }

                // This is assigned directly, so the template item is hidden whenever packing slip
                // or template printing applies.
                menu?.findItem(R.id.change_template)?.isVisible = !mPresenter.canPrintPackingSlipOrTemplate()
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "recurring_invoices")) {
                    if (!mPresenter.isRecurring() && !mPresenter.isCloneBlocked() && isNotCancelled()) {
                        menu?.findItem(R.id.make_recurring)?.isVisible = true
                    }
                }

                if (PreferenceUtil.isSmsNotificationEnabled(mPresenter.getMSharedPreference()) && transactionStatus != "void") {
                    menu?.findItem(R.id.notify_via_sms)?.isVisible = true
                }
                // Void invoices hide email even if something earlier showed it.
                if (transactionStatus == "void") {
                    menu?.findItem(R.id.email)?.isVisible = false
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "correction_invoice")) {
                    if (!canCreateCorrectionInvoice(false) && details != null && !details.isNextCancellationInvoiceIdAvaialble()) {
                        // A null status yields null here, which is not true, so cancel is shown.
                        if (transactionStatus?.contains("cancelled") != true) {
                            menu?.findItem(R.id.cancel)?.isVisible = true
                        }
                        menu?.findItem(R.id.correction_invoice)?.isVisible = true
                    }
                }

                // Items assigned directly after this call, such as clone, override whatever it set
                // for them.
                updateCommonMenuItems(menu)

                if (InvoiceFeatureAccess.isFeatureToggledOn(mActivity, "debit_note") && transactionStatus != "void") {
                    if (!mPresenter.isRecurring()) {
                        menu?.findItem(R.id.create_debit_note)?.isVisible = true
                    }
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "credit_notes") && transactionStatus != "void") {
                    if (!mPresenter.isCloneBlocked() && isNotCancelled()) {
                        menu?.findItem(R.id.create_credit_note)?.isVisible = true
                    }
                }

                // This is assigned unconditionally, so it replaces any earlier visibility for
                // clone in this branch.
                menu?.findItem(R.id.clone)?.isVisible = !mPresenter.isCloneBlocked()
                // Retainers apply only when the retainer feature is on and the invoice is neither
                // paid nor void.
                if ((details?.unused_retainer_payments ?: 0.0) > 0.0) {
                    if (InvoiceFeatureAccess.isFeatureToggledOn(mActivity, "retainer_invoices") && (transactionStatus != "paid" && transactionStatus != "void")) {
                        menu?.findItem(R.id.apply_retainer)?.isVisible = true
                    }
                }

                // These are assigned from the presenter, so they can also hide the items. For some
                // versions they are hidden again further down.
                if (!mPresenter.isRecurring() && !PreferenceUtil.isPortalEnabled(mPresenter.getMSharedPreference()) && !mPresenter.isCloneBlocked()) {
                    menu?.findItem(R.id.print_delivery_note)?.isVisible = mPresenter.canPrintDeliveryNote()
                    menu?.findItem(R.id.print_packing_slip)?.isVisible = mPresenter.canPrintPackingSlip()
                }

                if (isTaxTreatmentEligible()) {
                    val einvoiceDetails = details?.einvoice_details
                    if (EInvoiceHelper.canPushEInvoice(mActivity, einvoiceDetails?.status)) {
                        if (mPresenter.canPushToIrp() && !EInvoiceHelper.isEtimsEnabled(mActivity)) {
                            menu?.findItem(R.id.push_to_irp)?.isVisible = true
                            // The title comes from the e-invoice status utility, replacing the
                            // menu's default label.
                            menu?.findItem(R.id.push_to_irp)?.title = EInvoiceStatusUtil.getPushButtonLabel(mActivity, "invoices")
                        }
                    }

                    if (mPresenter.getCountryVersion() == Version.india) {
                        // Only an empty reference number shows this; a null one does not.
                        if (details?.einvoice_details?.invRefNum?.isEmpty() == true) {
                            menu?.findItem(R.id.associate_irn)?.isVisible = true
                        }
                    }
                    if (EInvoiceHelper.canCancelEInvoice(mActivity, einvoiceDetails)) {
                        menu?.findItem(R.id.cancel_einvoice)?.isVisible = true
                        // Only the MX version retitles the cancel item, based on which cancel flow
                        // is enabled.
                        if (mPresenter.getCountryVersion() == Version.mx) {
                            if (EInvoiceHelper.isCancelNewFlowEnabled(mActivity)) {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_request_cancellation)
                            } else {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_cancel_cfdi)
                            }
                        }
                    }
                    // A pending cancel request hides void even if the rule above showed it, so
                    // this check has to run after that rule.
                    val isCancelRequested = mPresenter.isCancelRequested()
                    if (isCancelRequested) {
                        menu?.findItem(R.id.void_transaction)?.isVisible = false
                    }
                    if (EInvoiceHelper.canRequestCancelEInvoice(mActivity, einvoiceDetails) && !isCancelRequested) {
                        // The Kenya version never gets mark_einvoice_as_canceled.
                        if (mPresenter.getCountryVersion() != Version.kenya) {
                            menu?.findItem(R.id.mark_einvoice_as_canceled)?.isVisible = true
                        }
                    }
                }
                if (canGenerateEwayBill(details)) {
                    menu?.findItem(R.id.add_eway_bill_details)?.isVisible = true
                }

                if (mPresenter.getCountryVersion() == Version.mx && FeatureGates.isEInvoiceEnabled(mActivity)) {
                    menu?.findItem(R.id.download_xml)?.isVisible = true
                }

                // For these versions, printing and downloading move under export_and_print, and
                // the top-level print, download and PDF items are hidden. This overrides whatever
                // was set for them earlier in this branch.
                if (mPresenter.getCountryVersion() == Version.germany || mPresenter.getCountryVersion() == Version.global || mPresenter.getCountryVersion() == Version.global_moss) {
                    val isXRechnungEnabled = mPresenter.isXRechnungEnabled()
                    // ZUGFeRD depends on the organization version being germany, which is a
                    // separate value from the country version checked above. A global or
                    // global_moss country version alone does not enable it.
                    val isZugferdEnabled = (PreferenceUtil.getOrganizationVersion(
                        mPresenter.getMSharedPreference()
                    ) == Version.germany) &&
                            PreferenceUtil.isGermanyEInvoiceEnabled(
                                mPresenter.getMSharedPreference()
                            )
                    val isFacturXEnabled = mPresenter.isFacturXEnabled()
                    menu?.findItem(R.id.export_and_print)?.isVisible = true
                    if (!mPresenter.isRecurring() && !PreferenceUtil.isPortalEnabled(mPresenter.getMSharedPreference()) && !mPresenter.isCloneBlocked()) {
                        // These submenu items are set only under the same conditions as the
                        // top-level print items above.
                        menu?.findItem(R.id.submenu_print_delivery_note)?.isVisible = mPresenter.canPrintDeliveryNote()
                        menu?.findItem(R.id.submenu_print_packing_slip)?.isVisible = mPresenter.canPrintPackingSlip()
                    }
                    menu?.findItem(R.id.submenu_export_zugferd)?.isVisible = isZugferdEnabled
                    menu?.findItem(R.id.submenu_export_xrechnung)?.isVisible = isXRechnungEnabled
                    menu?.findItem(R.id.submenu_export_facturx)?.isVisible = isFacturXEnabled
                    menu?.findItem(R.id.print_delivery_note)?.isVisible = false
                    menu?.findItem(R.id.print_packing_slip)?.isVisible = false
                    menu?.findItem(R.id.download_pdf)?.isVisible = false
                    menu?.findItem(R.id.print_pdf)?.isVisible = false
                    // Only XRechnung or ZUGFeRD change the title; Factur-X on its own keeps the
                    // default title.
                    if (isXRechnungEnabled || isZugferdEnabled)
                        menu?.findItem(R.id.export_and_print)?.title = getString(R.string.zb_invoice_details_export_print)
                }
                // This runs after every visibility rule, so only an already visible mark_as_sent
                // is renamed. It is never made visible here.
                if (mPresenter.canPrintPackingSlipOrTemplate()) {
                    menu?.findItem(R.id.mark_as_sent)?.apply {
                        if (isVisible) title = getString(R.string.zb_mark_as_open)
                    }
                }
                // This runs last in the branch, so anything it sets overrides the rules above.
                updateMenuOptions(menu, transactionStatus)
            }
            "recurring_invoices" -> {
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "recurring_invoices")) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }

                if (transactionStatus == "stopped") {
                    menu?.findItem(R.id.resume)?.isVisible = true
                }

                if (transactionStatus == "active") {
                    menu?.findItem(R.id.stop)?.isVisible = true
                }

                if (mPresenter.isBillOfSupply()) {
                    menu?.findItem(R.id.create_bill_of_supply)?.isVisible = true
                } else {
                    menu?.findItem(R.id.create_invoice)?.isVisible = true
                }
            }
            "bills" -> {
                // When the accept layout applies, only clone is changed; every other bill rule is
                // skipped.
                if (mPresenter.getDetails()?.canShowAcceptTransactionLayout(mActivity) == true) {
                    menu?.findItem(R.id.clone)?.isVisible = false
                } else {
                    if (InvoiceFeatureAccess.hasViewPermission(mActivity, "bills") &&
                            transactionStatus != "void") {

                        menu?.findItem(R.id.edit)?.isVisible = true
                    }

                    // Bills show convert_to_open for a draft only when isConvertibleToOpen is
                    // false.
                    if (transactionStatus == "draft" && !mPresenter.isConvertibleToOpen()) {
                        menu?.findItem(R.id.convert_to_open)?.isVisible = true
                    }

                    if (transactionStatus != "paid" &&
                            transactionStatus != "partially_paid" &&
                            transactionStatus != "void") {

                        menu?.findItem(R.id.void_transaction)?.isVisible = true
                    }

                    if (isPaymentsTabAllowed()) {
                        menu?.findItem(R.id.record_payment)?.isVisible = true
                    }

                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices") && details != null) {
                        val hasUnbilledItems = details.un_billed_items?.has_unbilled_items == true
                        if (hasUnbilledItems && transactionStatus != "void") {
                            menu?.findItem(R.id.create_invoice)?.isVisible = true
                            // The title follows the conversion type, so bill of supply bills read
                            // as create BOS.
                            menu?.findItem(R.id.create_invoice)?.title = getString(if (details.invoice_conversion_type == "bill_of_supply") R.string.create_bos else R.string.zohoinvoice_android_customer_menu_createinvoice)
                        }
                    }

                    if (InvoiceFeatureAccess.hasModulePermission(mActivity, "vendor_credits") && transactionStatus != "void") {
                        menu?.findItem(R.id.create_vendor_credit)?.isVisible = true
                    }

                    // This needs positive unused payable credits; null counts as zero.
                    if (transactionStatus != "paid" &&
                            transactionStatus != "void" &&
                            transactionStatus != "rejected" &&
                            (details?.unused_credits_payable_amount ?: 0.0) > 0.0) {

                        menu?.findItem(R.id.apply_credits)?.isVisible = true
                    }
                    if (mPresenter.getCountryVersion() == Version.uk && details?.can_create_bill_of_entry == true) {
                        menu?.findItem(R.id.create_bill_of_entry)?.isVisible = true
                    }
                    // A total of exactly 0.0 allows delete even when the bill is paid. A null
                    // total with a paid status hides it.
                    if ((transactionStatus != "paid" && transactionStatus != "partially_paid") || details?.total == 0.0) {
                        menu?.findItem(R.id.delete)?.isVisible = true
                    }

                }
            }
            "vendor_credits" -> {
                // When the accept layout applies, no vendor credit items are switched on.
                if (mPresenter.getDetails()?.canShowAcceptTransactionLayout(mActivity) != true) {
                    if (InvoiceFeatureAccess.hasViewPermission(mActivity, "vendor_credits") &&
                            transactionStatus != "void") {
                        menu?.findItem(R.id.edit)?.isVisible = true
                    }

                    when (transactionStatus) {
                        "open", "draft" , "pending_approval", "approved" -> {
                            menu?.findItem(R.id.apply_to_bills)?.isVisible = true
                            menu?.findItem(R.id.refund)?.isVisible = true
                            menu?.findItem(R.id.void_transaction)?.isVisible = true
                        }
                    }
                    if (transactionStatus == "draft" && !mPresenter.isConvertibleToOpen()) {
                        menu?.findItem(R.id.convert_to_open)?.isVisible = true
                    }
                    // Vendor credits can be deleted in any status except closed.
                    if (transactionStatus != "closed") {
                        menu?.findItem(R.id.delete)?.isVisible = true
                    }
                }
            }
            "credit_notes" -> {
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "credit_notes") &&
                        transactionStatus != "void"
                        && mPresenter.getDetails()?.is_cancellation_invoice == false) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                if (isTaxTreatmentEligible()) {
                    val einvoiceDetails = details?.einvoice_details
                    val countryVersions = listOf(Version.india, Version.mx, Version.saudiarabia)
                    if (EInvoiceHelper.canPushEInvoice(mActivity, einvoiceDetails?.status)) {
                        // Push is offered in the listed countries, or anywhere auto-push is
                        // enabled.
                        if (countryVersions.contains(mPresenter.getCountryVersion()) || PreferenceUtil.isEInvoiceAutoPushEnabled(mPresenter.getMSharedPreference())) {
                            if (mPresenter.canPushToIrp() && !EInvoiceHelper.isEtimsEnabled(mActivity)) {
                                menu?.findItem(R.id.push_to_irp)?.isVisible = true
                                menu?.findItem(R.id.push_to_irp)?.title = EInvoiceStatusUtil.getPushButtonLabel(mActivity, "credit_notes")
                            }
                        }
                    }
                    if (EInvoiceHelper.canCancelEInvoice(mActivity, einvoiceDetails)) {
                        menu?.findItem(R.id.cancel_einvoice)?.isVisible = true
                        if (mPresenter.getCountryVersion() == Version.mx) {
                            if (EInvoiceHelper.isCancelNewFlowEnabled(mActivity)) {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_request_cancellation)
                            } else {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_cancel_cfdi)
                            }
                        }
                    }
                    if (EInvoiceHelper.canRequestCancelEInvoice(mActivity, einvoiceDetails)) {
                        if (!mPresenter.isCancelRequested() && mPresenter.getCountryVersion() != Version.kenya) {
                            menu?.findItem(R.id.mark_einvoice_as_canceled)?.isVisible = true
                        }
                    }
                }

                if (canGenerateEwayBill(details)) {
                    menu?.findItem(R.id.add_eway_bill_details)?.isVisible = true
                }

                updateCommonMenuItems(menu)
                // Both outcomes assign visibility, so the convert_to_open item is hidden for any
                // other status.
                if (mPresenter.isConvertibleToOpen()) {
                    menu?.findItem(R.id.convert_to_open)?.isVisible = transactionStatus == "approved"
                } else {
                    menu?.findItem(R.id.convert_to_open)?.isVisible = transactionStatus == "draft"
                }
                // A null status skips this block, so apply and refund stay as they were.
                transactionStatus?.let {
                    when (it) {
                        "open", "draft", "pending_approval", "approved" -> {
                            menu?.findItem(R.id.apply_to_invoice)?.isVisible = true
                            menu?.findItem(R.id.refund)?.isVisible = true
                        }
                    }
                }
                if (transactionStatus != "closed") {
                    // Delete needs an unclosed, not fully paid credit note that the presenter
                    // allows deleting.
                    if (!mPresenter.isFullyPaid()) {
                        if (mPresenter.canDelete()) {
                            menu?.findItem(R.id.delete)?.isVisible = true
                        }
                    }
                }
                if (mPresenter.getCountryVersion() == Version.germany || mPresenter.getCountryVersion() == Version.global || mPresenter.getCountryVersion() == Version.global_moss) {
                    val isXRechnungEnabled = mPresenter.isXRechnungEnabled()
                    val isZugferdEnabled = (PreferenceUtil.getOrganizationVersion(
                        mPresenter.getMSharedPreference()
                    ) == Version.germany) &&
                            PreferenceUtil.isGermanyEInvoiceEnabled(
                                mPresenter.getMSharedPreference()
                            )
                    val isFacturXEnabled = mPresenter.isFacturXEnabled()
                    menu?.findItem(R.id.export_and_print)?.isVisible = true
                    menu?.findItem(R.id.submenu_export_zugferd)?.isVisible = isZugferdEnabled
                    menu?.findItem(R.id.submenu_export_xrechnung)?.isVisible = isXRechnungEnabled
                    menu?.findItem(R.id.submenu_export_facturx)?.isVisible = isFacturXEnabled
                    menu?.findItem(R.id.download_pdf)?.isVisible = false
                    menu?.findItem(R.id.print_pdf)?.isVisible = false
                    if (isXRechnungEnabled || isZugferdEnabled)
                        menu?.findItem(R.id.export_and_print)?.title = getString(R.string.zb_invoice_details_export_print)
                }
                // This runs before the clone and template rules below, so those two rules override
                // it.
                updateMenuOptions(menu, transactionStatus)
                // A null cancellation flag leaves clone unchanged.
                if (details?.is_cancellation_invoice == false) {
                    if (InvoiceFeatureAccess.hasModulePermission(mActivity, "credit_notes")) {
                        menu?.findItem(R.id.clone)?.isVisible = false
                    }
                }
                menu?.findItem(R.id.change_template)?.isVisible = !(mPresenter.moduleName == "credit_notes" && PreferenceUtil.isCreditNoteTemplateLocked(mPresenter.getMSharedPreference()))
            }
            "retainer_invoices" -> {
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "retainer_invoices") &&
                        transactionStatus != "void") {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }

                if (transactionStatus != "void") {
                    menu?.findItem(R.id.email)?.isVisible = true
                }
                updateCommonMenuItems(menu)
                // Charging is offered only for draft or sent retainers that have an online
                // gateway.
                if (hasOnlinePaymentGateway(details) && (transactionStatus == "draft" || transactionStatus == "sent")) {
                    menu?.findItem(R.id.charge_customer)?.isVisible = true
                }
                if (isPaymentsTabAllowed()) {
                    menu?.findItem(R.id.record_payment)?.isVisible = true
                }
                when (transactionStatus) {
                    "draft", "pending_approval", "approved" ->
                        menu?.findItem(R.id.mark_as_sent)?.isVisible = true
                }
                when (transactionStatus) {
                    "sent", "draft", "pending_approval", "approved" ->
                        menu?.findItem(R.id.void_transaction)?.isVisible = true
                }
                // Apply and refund need positive unused retainer payments and a paid or partially
                // drawn status.
                if ((details?.unused_retainer_payments ?: 0.0) > 0.0 &&
                        (transactionStatus == "paid" || transactionStatus == "partially_drawn")) {
                    menu?.findItem(R.id.apply_to_invoice)?.isVisible = true
                    menu?.findItem(R.id.refund)?.isVisible = true
                }
            }
            "estimates" -> {
                menu?.findItem(R.id.change_template)?.isVisible = true
                // This requires the progressive quote check to return false, so null details hide
                // the item.
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "salesorder") &&
                        transactionStatus != "declined" &&
                        transactionStatus != "invoiced" &&
                        transactionStatus != "expired" &&
                        mPresenter.getDetails()?.isProgressiveQuote() == false) {
                    menu?.findItem(R.id.convert_to_sales_order)?.isVisible = true
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "retainer_invoices") &&
                        transactionStatus == "accepted") {
                    menu?.findItem(R.id.create_retainer_invoice)?.isVisible = true
                }
                updateCommonMenuItems(menu)

                updateMenuOptions(menu, transactionStatus)
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "estimates")) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                if (StringUtils.hasShareUrl(details?.shareUrlLink)) {
                    menu?.findItem(R.id.share_link)?.let {
                        it.isVisible = true
                        it.title = getString(
                            R.string.zb_share_entity_link,
                            PreferenceUtil.getOrganizationName(mActivity)
                        )
                    }
                }
                if (transactionStatus != "declined") {
                    if (details?.invoice_conversion_type == "bill_of_supply") {
                        menu?.findItem(R.id.convert_to_bos)?.isVisible = true
                    } else {
                        // With progressive invoicing off, the item is always shown. With it on, a
                        // progressive quote shows it only while the uninvoiced amount is above
                        // zero (250.0 shows it, 0.0 or null hides it). Any other estimate shows it
                        // unless its status is "invoiced".
                        menu?.findItem(R.id.convert_to_invoice)?.isVisible =
                            (!mPresenter.isProgressiveInvoicingEnabled() || if (details?.isProgressiveQuote() == true) (details?.getUnInvoicedAmount() ?: 0.0) > 0.0 else transactionStatus != "invoiced")
                    }
                }
                when (transactionStatus) {
                    "draft", "pending_approval", "approved", "signed" ->
                        menu?.findItem(R.id.mark_as_sent)?.isVisible = true
                }
                // Accept is offered for sent, declined or expired estimates.
                when (transactionStatus) {
                    "sent", "declined", "expired" ->
                        menu?.findItem(R.id.mark_as_accepted)?.isVisible = true
                }

                // Decline is offered for sent, accepted or expired estimates.
                when (transactionStatus) {
                    "sent", "accepted", "expired" ->
                        menu?.findItem(R.id.mark_as_declined)?.isVisible = true
                }
            }
            "sales_receipt" -> {
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "sales_receipt")) {
                    if (transactionStatus != "void") {
                        menu?.findItem(R.id.edit)?.isVisible = true
                    }
                }
                updateCommonMenuItems(menu)
                if (InvoiceFeatureAccess.hasCreatePermission(mActivity, "sales_receipt")) {
                    menu?.findItem(R.id.delete)?.isVisible = true
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "sales_receipt")) {
                    menu?.findItem(R.id.clone)?.isVisible = true
                }

                if (transactionStatus != "void") {
                    menu?.findItem(R.id.void_transaction)?.isVisible = true
                }

                menu?.findItem(R.id.change_template)?.isVisible = true
            }
            "purchase_order" -> {
                // The transaction status and the raw status field are checked separately here.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "purchase_order") &&
                        transactionStatus != "cancelled" &&
                        details?.status != "closed") {

                    menu?.findItem(R.id.edit)?.isVisible = true
                }

                when (transactionStatus) {
                    "draft", "pending_approval", "approved" -> {
                        menu?.findItem(R.id.mark_as_issued)?.isVisible = true
                    }
                }
                menu?.findItem(R.id.change_template)?.isVisible = true
                if (transactionStatus == "issued" || transactionStatus == "open") {
                    // A blank or null billed status counts as not billed.
                    val isNotBilled = details?.billed_status.isNullOrBlank() || details?.billed_status == "to_be_billed"
                    val isNotReceived = details?.received_status.isNullOrBlank() || details?.received_status == "to_be_received"
                    if (InvoiceFeatureAccess.isFeatureEnabled("purchase_receives")) {
                        // With purchase receives enabled, cancelling also needs the received
                        // status to be blank, to_be_received or received. Any other received
                        // status hides the item.
                        if (isNotBilled && ((isNotReceived || details?.received_status == "received"))) {
                            menu?.findItem(R.id.mark_as_cancelled)?.isVisible = true
                        }
                    } else if (isNotBilled) {
                        menu?.findItem(R.id.mark_as_cancelled)?.isVisible = true
                    }
                }
                if (transactionStatus != "cancelled") {
                    menu?.findItem(R.id.email)?.isVisible = true
                }

                if (canCreateBill()) {
                    menu?.findItem(R.id.convert_to_bill)?.isVisible = true
                }
                if (canCreatePurchaseReceive()) {
                    // A billed or partially billed order gets the single receive item; otherwise
                    // the receive submenu is shown.
                    if (details?.billed_status == "billed" || details?.billed_status == "partially_billed") {
                        menu?.findItem(R.id.receive)?.isVisible = true
                    } else {
                        menu?.findItem(R.id.receive_menu)?.isVisible = true
                    }
                }
            }
        }
        // The block's value is isTaskModuleEnabled, so a null gateway or a disabled module both
        // give false.
        val isTaskEnabled = getTaskIntegrationGateway()?.let { gateway ->
            PermissionChecker.canView(mActivity, "task_permission")
            gateway.isTaskModuleEnabled()
        } == true
        if (isTaskEnabled) {
            val integrationId = getTaskIntegrationGateway()?.getTaskIntegrationId()
            // The name is inverted: the value is true when the integration id is present, and that
            // is when view_tasks is shown.
            val hideSettings = !(integrationId.isNullOrEmpty())
            // The tasks entry needs an existing integration id
            if (hideSettings) {
                menu?.findItem(R.id.view_tasks)?.isVisible = true
            }
        }

        val customButtons = mPresenter.customButtons
        // Null buttons, or buttons that the string check rejects, add no submenu.
        if (customButtons != null && StringUtils.hasCustomButtons(customButtons)) {
            val moreActionsSubMenu = menu?.addSubMenu(
                Menu.NONE, R.id.more_actions, Menu.NONE,
                getString(R.string.zohoinvoice_android_common_more_actions)
            )
            // This reads the buttons from the presenter again rather than using the checked local
            // value.
            mPresenter.customButtons?.forEach { button ->
                val menuItem = moreActionsSubMenu?.add(Menu.NONE, button.getMenuItemID(), Menu.NONE, button.getName())
                if (button.getActionType() == "link") {
                    // mutate gives this item its own drawable state instead of the one shared
                    // through resources.
                    val externalLinkIcon = ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_cm_external_link)?.mutate()
                    if (externalLinkIcon != null) {
                        val iconSize = resources.getDimensionPixelSize(R.dimen.zf_core_15dp)
                        // ImageSpan draws using the drawable's bounds, so they are set first to a
                        // square of the 15dp dimension.
                        externalLinkIcon.setBounds(0, 0, iconSize, iconSize)
                        // The icon replaces the title's final character, because the span covers
                        // only the range from length minus one to length.
                        menuItem?.title = SpannableString(q1_2.e(button.getName(), "   ")).apply {
                            // Exclusive on both ends, so text inserted at the edges does not take
                            // on the icon.
                            setSpan(ImageSpan(externalLinkIcon, ImageSpan.ALIGN_CENTER), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }

}
