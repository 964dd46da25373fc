package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import app.dialogs.AttachmentDownloadHandler
import app.databinding.DetailsBinding
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import einvoice.printPdf
import analytics.ModuleNavigator
import com.yalantis.ucrop.UCrop
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.SmsNotifyDetails
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import tooltip.TooltipBalloon
import ui.menu.ContactDetailsPagerAdapter
import util.InvoiceFeatureAccess
import kotlin.Lazy

class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener, AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PageListener, TooltipBalloon.TooltipListener {

    lateinit var mPresenter: DetailsPresenter

    var binding: DetailsBinding? = null
    var actionListener: AttachmentDownloadHandler? = null

    var isDataLoaded = false

    lateinit var lazyValue: Lazy<*>
    lateinit var detailsLauncher: ActivityResultLauncher<Intent>

    fun changeTemplate(module: String) {
        // Does nothing when no details are loaded. The current template id is passed so the
        // template screen knows the active one.
        mPresenter.details?.let { details ->
            TrackingUtils.trackEvent(module, "change_template")

            val bundle = Bundle()
            bundle.putString("entity", details.mModule)
            bundle.putString("entity_id", details.transactionID)
            bundle.putString("currentTemplateID", details.template_id)
            bundle.putBoolean("is_from_transaction", true)

            ModuleNavigator.launchModuleActivityWithDefaults(
                mActivity, "templates", bundle = bundle, launcher = detailsLauncher)
        }
    }

    override fun onSourceUriPicked(sourceUri: String, destination: Uri, taskId: Int) {
        val ucrop = UCrop.of(Uri.parse(sourceUri), destination)
        ucrop.withOptions(InvoiceUtil.buildCropOptions(mActivity))
        // taskId is passed as the request code so the crop result can be matched to the task that
        // started it.
        ucrop.start(mActivity, this, taskId)
    }

    // Checking stripe terminal is enabled
    fun hasStripeTerminal(): Boolean {
        val pref = PreferenceUtil.getPreferences(mActivity)
        val stripeTerminalCount = pref.getInt("is_stripe_gateway_terminal_count", 0)

        // Both a stored terminal count above zero (default 0) and the terminal-enabled preference
        // are required.
        if (stripeTerminalCount > 0 && PreferenceUtil.isStripeTerminalEnabled(mPresenter.mSharedPreference)) {
            return true
        }
        return false
    }

    fun openVendorCreditsFromBill() {
        val bundle = androidx.compose.foundation.contextmenu.t.a("parent_module", "bills")
        bundle.putString("parent_transaction_status", mPresenter.details?.transactionStatus)
        bundle.putString("parent_transaction_id", mPresenter.details?.transactionID)
        // Request code 71 identifies the vendor credits result.
        launchForResult(bundle, "vendor_credits", 71)
    }

    override fun openLink(url: String?, userAgentString: String, action: String) {
        when (action) {

            "print_pdf", "print_delivery_note", "print_packing_slip" -> {
                printPdf(mActivity, url, userAgentString)
                arguments?.remove("next_action")
                mPresenter.nextAction = ""
            }

            else -> {
                // The preview flag is true only when the last action was preview_pdf.
                actionListener?.openPreview(url, userAgentString, mPresenter.lastAction == "preview_pdf")
            }
        }
    }

    //----------------------------------------------------SMS Reminder---------------------------------
    override fun showSmsNotifyDetails(smsDetails: SmsNotifyDetails) {
        val contactpersonList = ArrayList<ContactPerson>()

        smsDetails.contact_persons?.let { contactPersonList ->
            for (contactPerson in contactPersonList) {
                // The SMS flag must be exactly true, so a null flag excludes the contact just as
                // false does.
                if (StringUtils.isValidMobile(contactPerson.mobile) && contactPerson.is_sms_enabled_for_cp == true) {
                    contactpersonList.add(contactPerson)
                }
            }
        }

        if (!contactpersonList.isNullOrEmpty()) {
            val emailintent = Intent(mActivity, EmailContactChooseActivity::class.java)
            emailintent.putExtra("type", "sms_contacts")
            emailintent.putExtra("isCustomer", true)
            emailintent.putExtra("contact_person_list", contactpersonList)
            // Request code 72 marks this result as the SMS contact pick.
            startActivityForResult(emailintent, 72)
        } else {
            androidx.camera.camera2.internal.p2_2.d(mActivity,
                mActivity.getString(R.string.details_warning_no_contact_present)).apply {
                    androidx.camera.core.impl.utils.a_2.f(this, DialogInterface.BUTTON_POSITIVE,
                        mActivity.getString(R.string.zohoinvoice_android_common_ok))
                    // BadTokenException is swallowed so the warning is simply dropped instead of
                    // crashing when the activity's window can no longer show a dialog.
                    try {
                        show()
                    } catch (ex: WindowManager.BadTokenException) { }
                }
        }
    }

    fun canGenerateEwayBill(details: Details?): Boolean {
        var eInvoiceStatus: String? = null
        val einvoiceDetails = details?.einvoice_details
        if (einvoiceDetails != null) {
            eInvoiceStatus = einvoiceDetails.status
        }
        val ewayBillStatus = details?.ewaybill_status
        val hasEwayBillStatus = ewayBillStatus != null

        // Delivery challans skip the e-invoice check. Other modules are blocked once the e-invoice
        // is cancelled or marked for cancel.
        val isEwayBillEnabled = if (mPresenter.module == "delivery_challan") {
            true
        } else {
            !(TextUtils.equals(eInvoiceStatus, "cancelled") || TextUtils.equals(eInvoiceStatus, "marked_cancel"))
        }
        // Requires delete permission on eway_bills, and the e-way bill status must be either
        // absent or "yet to generate". The "excluded" status always blocks generation.
        return InvoiceFeatureAccess.hasDeletePermission(mActivity, "eway_bills")
                        && isEwayBillEnabled
                        && !TextUtils.equals(ewayBillStatus, mActivity.resources.getString(R.string.excluded_unformatted))
                        && (!hasEwayBillStatus
                        || (hasEwayBillStatus
                        && TextUtils.equals(ewayBillStatus, mActivity.resources.getString(R.string.yet_to_generate_unformatted))))
    }

    /**
     * When the correction_invoice feature is unavailable this returns true before any permission
     * or status check.
     */
    fun canCreateCorrectionInvoice(isView: Boolean): Boolean {
        val isFeatureEnabled = if (InvoiceFeatureAccess.isFeatureAvailable("correction_invoice")) {
            if (isView) InvoiceFeatureAccess.hasViewPermission(mActivity, "correction_invoice")
            else InvoiceFeatureAccess.hasCreatePermission(mActivity, "correction_invoice")
        } else {
            return true
        }
        if (!isFeatureEnabled) {
            return false
        }

        // Listed statuses allow it for both view and create, and cancelled always refuses. Any
        // other status allows it only when viewing under the France version.
        when (mPresenter.details?.transactionStatus) {
            "signed", "rejected", "draft", "pending_approval", "approved" -> {
                return true
            }
            "cancelled" -> return false
        }
        // Only for version france
        return isView && mPresenter.getVersion() == Version.france
    }

    fun setupToolbarMenu() {
        binding?.toolbarBinding?.let { binding ->
            binding.toolbar?.apply {
                // The menu is cleared first so repeated calls rebuild it rather than append
                // duplicate items. Nothing is added unless the contact details view is visible.
                menu.clear()
                if (getContactDetailsBinding()?.root?.visibility == View.VISIBLE) {
                    val toolbarMenu = menu
                    val details = mPresenter.details
                    val transactionStatus = details?.transactionStatus

                    // Offers each sub-status of the current parent status except the one already
                    // applied. Every such item uses id 7 and carries the target code in its
                    // intent.
                    details?.order_sub_statuses?.forEach { subStatus ->
                        if (subStatus.parent_status == transactionStatus &&
                            subStatus.status_code != details.current_sub_status) {
                            val intent = Intent()
                            intent.putExtra("custom_status_code", subStatus.status_code)

                            toolbarMenu.add(
                                Menu.NONE,
                                7,
                                Menu.NONE,
                                getString(
                                    R.string.zb_convert_to_custom_status,
                                    subStatus.display_name
                                )
                            )?.setIntent(intent)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                    val currentSubStatusId = details?.current_sub_status_id

                    // When a sub-status is set, an extra item converts back to the parent status.
                    // Sales and purchase orders label it with order_status_formatted.
                    if (currentSubStatusId.isNullOrBlank().not()) {
                        val intent = Intent()
                        intent.putExtra("custom_status_code", transactionStatus)

                        val statusFormatted = if (mPresenter.module == "salesorder" ||
                            mPresenter.module == "purchase_order") details?.order_status_formatted
                        else details?.status_formatted

                        toolbarMenu.add(
                            Menu.NONE,
                            7,
                            Menu.NONE,
                            getString(R.string.zb_convert_to_parent_status, statusFormatted)
                        )?.setIntent(intent)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }

                    // An unlisted module inflates no menu, but updateMenuItems still runs on the
                    // custom status items.
                    when (mPresenter.module) {
                        "delivery_challan" -> inflateMenu(R.menu.delivery_challan_details_menu)
                        "sales_receipt" -> inflateMenu(R.menu.sales_receipt_details_menu)
                        "credit_notes" -> inflateMenu(R.menu.credit_note_details_menu)
                        "estimates" -> inflateMenu(R.menu.estimate_details_menu)
                        "bills" -> inflateMenu(R.menu.bills_details_menu)
                        "recurring_invoices" -> inflateMenu(R.menu.recurring_invoice_details_menu)
                        "retainer_invoices" -> inflateMenu(R.menu.retainer_invoice_details_menu)
                        "invoices" -> inflateMenu(R.menu.invoice_details_menu)
                        "salesorder" -> inflateMenu(R.menu.salesorder_details_menu)
                        "vendor_credits" -> inflateMenu(R.menu.vendor_credits_details_menu)
                        "purchase_order" -> inflateMenu(R.menu.purchase_order_details_menu)
                    }
                    updateMenuItems(menu)
                }
            }
        }
    }

    override fun onDetailsLoaded(details: Details?) {
        // With no details, a reload happens only if an entity_id argument exists. Otherwise the
        // call does nothing.
        if (details == null) {
            if (!arguments?.getString("entity_id").isNullOrEmpty()) {
                mPresenter.loadDetails()
            }
            return
        } else {
            mPresenter.setDetails(details, false)

            // The unreconciled alert appears only when the violation flag is explicitly true and
            // no reconciliation details came back.
            if (details.isBillReconciliationViolated == true && details.reconciliationDetails == null) {
                showUnreconcilationAlert(2, this, true)
                mPresenter.showReconciliationWarning()
            }
        }
    }

    fun isNotCancelled(): Boolean {
        // A null status compares unequal to "cancelled", so it counts as not cancelled.
        if (InvoiceFeatureAccess.isFeatureAvailable("correction_invoice")
            && mPresenter.details?.status.equals("cancelled")) {
            return false
        }
        return true
    }

    fun printDeliveryNote() {
        mPresenter.lastAction = "print_delivery_note"
        openAttachmentHelper()
    }
}
