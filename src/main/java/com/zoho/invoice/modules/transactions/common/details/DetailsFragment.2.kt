package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.zoho.invoice.modules.transactions.common.details.MarkAsOpenAction
import com.zoho.invoice.modules.transactions.common.details.DetailsCancelListener
import cart.moreAction.ClickActionListener
import app.databinding.DetailsBinding
import app.databinding.TitleLayoutBinding
import checkout.ui.CheckoutClickListener
import app.listeners3.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.address.fragment.DialogClickListener2
import com.zoho.invoice.handler.common.TransactionShareBottomSheet
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.model.common.ShareMediumObj
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactDialogClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.PayFullClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FormatUtil
import com.zoho.invoice.util.StringUtils
import app.dialogs.AttachmentDownloadHandler
import tooltip.TooltipBalloon
import app.einvoice.EInvoiceHelper
import einvoice.EInvoiceActions
import ui.menu.ContactDetailsPagerAdapter
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import analytics.ModuleNavigator

@StabilityInferred(parameters = 0)
class DetailsFragment : DetailsFragmentHiltBase(), DetailsView,
    AttachmentListener, AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.ContactDetailsPagerListener, TooltipBalloon.TooltipListener {
    lateinit var mPresenter: DetailsPresenter
    var binding: DetailsBinding? = null
    var isTablet: Boolean = false

    var attachmentsFragment: AttachmentsFragment? = null
    var actionListener: AttachmentDownloadHandler? = null
    lateinit var helper: ContactDetailsPagerAdapter
    var isDataLoaded: Boolean = false
    var requestCode: Int = 0

    val lazyValue: Lazy<Any?>

    var actionsHelper: EInvoiceActions
    val actionCallback: ActionCallback
    val activityLauncher: ActivityResultLauncher<Intent>

    companion object {

        // Bit 2 of defaultsMask makes isRedirectedFromDetails true; bit 4 clears the flag passed on when marking as sent.
        @JvmStatic
        fun handleActionClick(fragment: DetailsFragment, actionId: Int, isRedirectedFromDetails: Boolean, defaultsMask: Int) {
            // Example: defaultsMask 6 sets both bits, so isRedirected is true whatever the
            // parameter says, and markAsSentFlag is false. A mask of 0 leaves isRedirected equal
            // to the parameter and markAsSentFlag true.
            val isRedirected = (defaultsMask and 2) != 0 || isRedirectedFromDetails
            val markAsSentFlag = (defaultsMask and 4) == 0
            val status = fragment.mPresenter.details?.transactionStatus
            // Action ids with no matching branch fall through and do nothing.
            when (actionId) {
                R.id.edit -> fragment.editTransaction()

                R.id.mark_as_confirmed -> {
                    // The SO cycle sheet opens only when the feature flag is exactly true and the
                    // presenter allows it. A null preference or null details goes straight to
                    // markAsConfirmed.
                    if (fragment.mPresenter.details?.so_cycle_preference?.is_feature_enabled == true && fragment.mPresenter.canShowSOCycle()) {
                        val activity = fragment.mActivity
                        val details = fragment.mPresenter.details
                        val fragmentRef = DetailsFragmentRefHolder().apply { this.fragmentRef = DetailsFragmentRef(fragment) }
                        // The sheet style comes from the "app_theme" preference. Only
                        // "bankbiz_theme" picks the Bankbiz style. Any other value, or a null one,
                        // picks the transparent grey style.
                        val bottomSheetDialog = BottomSheetDialog(activity, activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString(
                            "app_theme", "grey_theme")?.let {
                            if (android.text.TextUtils.equals(it, "bankbiz_theme")) {
                                R.style.Bankbiz_Theme_For_Bottom_Sheet
                            } else {
                                R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                            }
                        } ?: run {
                            R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                        })
                        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, activity))

                        val view = LayoutInflater.from(activity).inflate(R.layout.so_cycle_layout, null, false)
                        // missingViewId always holds the id of the view about to be looked up. If
                        // any required child is absent, the throw below names the first missing
                        // one.
                        var missingViewId = R.id.body_layout
                        if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.body_layout) != null) {
                            missingViewId = R.id.execute_so_cycle
                            val executeSoCycle = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.execute_so_cycle)
                            if (executeSoCycle != null) {
                                missingViewId = R.id.skip_so_cycle
                                val skipSoCycle = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.skip_so_cycle)
                                if (skipSoCycle != null) {
                                    missingViewId = R.id.title_layout
                                    val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                    if (titleView != null) {
                                        val titleBinding = TitleLayoutBinding.bind(titleView)
                                        missingViewId = R.id.warning
                                        val warningTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.warning)
                                        if (warningTextView != null) {
                                            missingViewId = R.id.warning_layout
                                            val warningLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.warning_layout)
                                            if (warningLayout != null) {
                                                val rootLayout = view as LinearLayout

                                                titleBinding.title.text = activity.getString(R.string.zb_sales_order_cycle)

                                                // showWarning becomes true once any line item tracks
                                                // serial or batch numbers, and later items never
                                                // reset it. Null or empty line_items leaves it
                                                // false, so no warning is shown.
                                                var showWarning = false
                                                details?.line_items?.forEach {
                                                    if (!showWarning) {
                                                        showWarning = (it.track_serial_number || it.track_batch_number)
                                                    }
                                                }

                                                if (showWarning) {
                                                    // This branch needs is_adv_tracking_in_package to be
                                                    // false, so the placeholder always resolves to the
                                                    // invoice label. The next branch needs it true, so
                                                    // it resolves to the package label. With neither
                                                    // preference matching, the warning layout keeps its
                                                    // inflated visibility.
                                                    if (details?.so_cycle_preference?.can_create_invoice == true && !details.is_adv_tracking_in_package) {
                                                        warningTextView.text = activity.getString(R.string.zb_so_cycle_tracking_warning, if (details.is_adv_tracking_in_package) {
                                                            activity.getString(R.string.zb_package)
                                                        } else {
                                                            activity.getString(R.string.zb_common_Invoice)
                                                        })
                                                        warningLayout.visibility = View.VISIBLE
                                                    } else if (details?.so_cycle_preference?.can_create_package == true && details.is_adv_tracking_in_package) {
                                                        warningTextView.text = activity.getString(R.string.zb_so_cycle_tracking_warning, if (details.is_adv_tracking_in_package) {
                                                            activity.getString(R.string.zb_package)
                                                        } else {
                                                            activity.getString(R.string.zb_common_Invoice)
                                                        })
                                                        warningLayout.visibility = View.VISIBLE
                                                    }
                                                }

                                                titleBinding.closeButton.setOnClickListener(MarkAsOpenAction(bottomSheetDialog, 11))

                                                executeSoCycle.setOnClickListener(CheckoutClickListener(4, fragmentRef, bottomSheetDialog))

                                                skipSoCycle.setOnClickListener(PayFullClickListener(1, fragmentRef, bottomSheetDialog))

                                                bottomSheetDialog.setContentView(rootLayout)
                                                bottomSheetDialog.show()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup returned null. When every view is found, the
                        // sheet is shown and the method returns above.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
                    } else {
                        fragment.mPresenter.markAsConfirmed()
                    }
                }

                // Each send or share action runs inside runIfPathExternalStorage rather than being
                // called directly.
                R.id.mark_as_sent -> fragment.runIfPathExternalStorage { fragment.markAsSent(markAsSentFlag) }

                R.id.create_package -> {
                    // Kotlin's nullable equals treats a null status as not approved, so a
                    // redirected call with no details creates the package directly. Otherwise
                    // draft or approved orders ask for confirmation first, since creating a
                    // package changes their status.
                    if (isRedirected && !status.equals("approved", ignoreCase = true)) {
                        fragment.createPackage()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showConfirmationDialog(fragment.mActivity, "", fragment.getString(R.string.zb_salesorder_confirmed_status_change_alert_message, FormatUtil.formatModuleName(fragment.getString(R.string.zb_package))), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DialogClickListener2(2, fragment), null)
                        } else {
                            fragment.createPackage()
                        }
                    }
                }

                R.id.email, R.id.send_mail_layout -> {
                    fragment.runIfPathExternalStorage { fragment.sendEmail() }
                }

                R.id.convert_to_invoice, R.id.convert_to_bos -> {
                    // This match is case-sensitive, unlike the ignoreCase check used for packages.
                    // When redirected and not approved, the conversion goes through validation.
                    // Otherwise it converts directly, and convert_to_bos selects the
                    // bill-of-supply variant.
                    if (isRedirected && status != "approved") {
                        fragment.validateAndConvertToInvoice(actionId == R.id.convert_to_bos)
                    } else {
                        fragment.convertToInvoice(actionId == R.id.convert_to_bos)
                    }
                }

                R.id.record_payment -> {
                    val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                    val entity: String
                    // Any module other than invoices or bills is treated as a retainer invoice. In
                    // that case the parent id comes from retainerinvoice_id.
                    val parentTransactionId: String? = if (fragment.mPresenter.module == "invoices") {
                        entity = "invoice_payment"
                        fragment.mPresenter.details?.invoice_id
                    } else if (fragment.mPresenter.module == "bills") {
                        entity = "bill_payment"
                        fragment.mPresenter.details?.bill_id
                    } else {
                        entity = "retainer_payment"
                        fragment.mPresenter.details?.retainerinvoice_id
                    }
                    intent.putExtra("parent_transaction_id", parentTransactionId)
                    intent.putExtra("entity", entity)
                    // The source is forwarded only for the onboarding flow. Other sources are not
                    // passed on.
                    if (fragment.mPresenter.source == "user_onboarding") {
                        intent.putExtra("source", fragment.mPresenter.source)
                    }
                    // The payment screen's result comes back under request code 58.
                    fragment.startActivityForResult(intent, 58)
                }

                R.id.charge_customer -> {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "payment_gateways",
                        fragment.mPresenter.details?.payment_options?.payment_gateways)
                    bundle.putString("entity_id", fragment.mPresenter.details?.transactionID)
                    bundle.putString("contact_id", fragment.mPresenter.details?.contact_id)
                    bundle.putString("customer_name", fragment.mPresenter.details?.contact_name)
                    // Only retainer_invoices maps to "retainerinvoices". Every other module is
                    // sent as "invoices".
                    bundle.putString("module", if (fragment.mPresenter.module == "retainer_invoices") {
                        "retainerinvoices"
                    } else {
                        "invoices"
                    })
                    bundle.putBoolean("isTablet", fragment.isTablet)
                    ModuleNavigator.navigate(fragment.mActivity, "charge_customer", bundle, resultLauncher = fragment.activityLauncher)
                }

                R.id.apply_credits -> {
                    val status = fragment.mPresenter.details?.transactionStatus
                    if (status == "draft" || status == "approved") {
                        DialogUtils.showConfirmationDialog(fragment.mActivity, "", fragment.getString(if (fragment.mPresenter.module == "bills") R.string.zb_appy_credits_status_change_warning_in_bills else R.string.zb_apply_credits_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, ContactDialogClickListener(fragment, 1), null)
                    } else {
                        fragment.applyCredits()
                    }
                }

                R.id.mark_as_issued -> {
                    val presenter = fragment.mPresenter
                    val isSIEnabled = StringUtils.isIssuedStatusApplicable(presenter.mSharedPreference)
                    val params = hashMapOf<String, Any>("action" to "mark_as_issued")
                    // The action parameter is always "mark_as_issued". The path action is "issued"
                    // when the issued status applies and "open" otherwise.
                    val issuedStatus = if (isSIEnabled) "issued" else "open"
                    presenter.mAPIRequestController.sendPOSTRequest(539, presenter.entityId, actionName = issuedStatus, paramsMap = params, module = APIUtil.getAPIModule(presenter.module))
                    // The progress bar is shown after the request is queued. If the presenter has
                    // no view, nothing is shown.
                    presenter.mView?.showProgressBar(true, true)
                }

                R.id.convert_to_bill -> {
                    if (isRedirected && status != "approved") {
                        fragment.convertToBill()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showConfirmationDialog(fragment.mActivity, "", fragment.getString(R.string.zb_po_draft_status_change_alert_message), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DetailsCancelListener(fragment, 4), null)
                        } else {
                            fragment.convertToBill()
                        }
                    }
                }

                R.id.create_instant_invoice -> {
                    val presenter = fragment.mPresenter
                    // Example: an entityId of 42 gives "&salesorder_id=42&formatneeded=true". The
                    // id is appended unescaped.
                    val additionalParams = "&salesorder_id=" + presenter.entityId + "&formatneeded=true"
                    presenter.mAPIRequestController.sendPOSTRequest(543, additionalParams = additionalParams)
                    presenter.mView?.showProgressBar(true, true)
                }

                R.id.receive, R.id.receive_all -> {
                    if (actionId == R.id.receive_all) {
                        // receive_all is blocked when any item tracks serials or batches for
                        // receives and still has quantity left. A null quantity counts as 0.
                        // Example: quantity 5 with 3 received leaves 2, so it counts; 5 with 5
                        // received does not.
                        var hasReceivableEligibleItems = false
                        fragment.mPresenter.details?.line_items?.forEach { lineItem ->
                            if ((lineItem.track_serial_number && lineItem.track_serial_for_receive) || (lineItem.track_batch_number && lineItem.track_batch_for_receive)) {
                                if ((lineItem.quantity ?: 0.0) - lineItem.quantity_received > 0.0)
                                    hasReceivableEligibleItems = true
                            }
                        }
                        if (hasReceivableEligibleItems) {
                            val activity = fragment.mActivity
                            val alertDialog = AlertDialog.Builder(activity)
                                .setMessage(activity.getString(R.string.zb_tracking_items_warning_for_receives))
                                .create()
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), null as DialogInterface.OnClickListener?)
                            // show() throws BadTokenException when the activity's window is gone.
                            // The error is swallowed so the click does not crash.
                            try {
                                alertDialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                // The activity's window is no longer valid; the dialog is skipped
                            }
                            // Returning here skips createReceive even if the dialog could not be
                            // shown. A plain receive never reaches this check.
                            return
                        }
                    }
                    fragment.createReceive(actionId)
                }

                R.id.create_credit_note -> {
                    // Only drafts are blocked from creating a credit note. The debit note below
                    // also blocks approved transactions.
                    if (fragment.mPresenter.details?.transactionStatus == "draft") {
                        val activity = fragment.mActivity
                        val alertDialog = AlertDialog.Builder(activity)
                            .setMessage(fragment.getString(R.string.zb_cannot_perform_action_without_sent, fragment.getString(R.string.create_credit_note)))
                            .create()
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), null as DialogInterface.OnClickListener?)
                        try {
                            alertDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // The activity's window is no longer valid; the dialog is skipped
                        }
                        return
                    }
                    // The separate-creation message appears only when the preference exists and
                    // its type is "standard". A missing preference shows the auto-applied warning.
                    val message = if (fragment.mPresenter.isCreditApplicationPreferenceAvailable()) {
                        if (fragment.mPresenter.isCreditApplicationType("standard")) {
                            fragment.getString(R.string.zb_create_credit_not_separately_confirm_message)
                        } else {
                            fragment.getString(R.string.zb_credits_automatically_applied_warning_message)
                        }
                    } else {
                        fragment.getString(R.string.zb_credits_automatically_applied_warning_message)
                    }
                    DialogUtils.showConfirmationDialog(fragment.mActivity, "", message, R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DetailsFragmentResultListener(fragment,
                        1), null)
                }

                R.id.create_debit_note -> {
                    val status = fragment.mPresenter.details?.transactionStatus
                    if (status == "draft" || status == "approved") {
                        val activity = fragment.mActivity
                        val alertDialog = AlertDialog.Builder(activity)
                            .setMessage(fragment.getString(R.string.zb_cannot_perform_action_without_sent, fragment.getString(R.string.create_debit_note)))
                            .create()
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), null as DialogInterface.OnClickListener?)
                        try {
                            alertDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // The activity's window is no longer valid; the dialog is skipped
                        }
                        return
                    }
                    // The debit note is always created under the invoices module, with the current
                    // transaction as its parent.
                    val bundle = Bundle()
                    bundle.putString("sub_module", "debit_note")
                    bundle.putString("parent_module", "invoices")
                    bundle.putString("parent_transaction_id", fragment.mPresenter.details?.transactionID)
                    fragment.openCreateTransaction(bundle, "invoices", 79)
                }

                R.id.notify_via_sms, R.id.send_sms_layout -> {
                    fragment.runIfPathExternalStorage { fragment.sendSms() }
                }

                R.id.share_link -> {
                    fragment.runIfPathExternalStorage { fragment.shareTransactionLink() }
                }

                R.id.share_link_via_whatsapp -> {
                    fragment.runIfPathExternalStorage { fragment.shareTransactionLinkViaWhatsApp() }
                }

                R.id.send_whatsapp_layout -> {
                    fragment.runIfPathExternalStorage { fragment.shareWithWhatsApp() }
                }

                R.id.transaction_share -> {
                    val details = fragment.mPresenter.details
                    val transactionStatus = details?.transactionStatus
                    val module = fragment.mPresenter.module
                    val mailMedium = ShareMediumObj(
                        (module != "invoices" && module != "retainer_invoices")
                                || transactionStatus != "void",
                    )
                    val isSmsEnabled = StringUtils.isSmsNotificationEnabled(fragment.mPresenter.mSharedPreference)
                    // SMS is offered only for invoices that are not void and only when the SMS
                    // preference is on.
                    val smsMedium = ShareMediumObj(
                        (module == "invoices"
                                && isSmsEnabled
                                && transactionStatus != "void"),
                    )
                    // With no WhatsApp permission object, notifications stay disabled while the
                    // medium itself is still passed as true.
                    var isNotificationEnabled = false
                    fragment.mPresenter.wbPermission?.let {
                        isNotificationEnabled = it.isNotificationEnabled()
                    }
                    val whatsappBusinessSendMedium = ShareMediumObj(true, isNotificationEnabled)

                    val bundle = Bundle()

                    bundle.putString("module", details?.getModuleName(fragment.mActivity))
                    bundle.putString("entity_id", fragment.mPresenter.entityId)
                    bundle.putSerializable("mail_send_medium", mailMedium)
                    bundle.putSerializable("sms_send_medium", smsMedium)
                    bundle.putSerializable("whatsapp_business_send_medium", whatsappBusinessSendMedium)
                    val sendInBottomSheet = TransactionShareBottomSheet()
                    sendInBottomSheet.arguments = bundle
                    sendInBottomSheet.show(fragment.childFragmentManager, "transaction_share_bottomsheet")
                }

                R.id.create_invoice -> {
                    fragment.convertToInvoice(fragment.mPresenter.details?.invoice_conversion_type == "bill_of_supply")
                }

                R.id.create_vendor_credit -> {
                    // Paid or pending-approval bills create the vendor credit without the
                    // confirmation dialog.
                    if (fragment.mPresenter.details?.transactionStatus == "paid"
                        || fragment.mPresenter.details?.transactionStatus == "pending_approval") {
                        fragment.createVendorCredit()
                        return
                    }
                    // The message choice mirrors the credit note case: "standard" gets the
                    // separate-credit message, and anything else gets the auto-applied warning.
                    val message = if (fragment.mPresenter.isCreditApplicationPreferenceAvailable()) {
                        if (fragment.mPresenter.isCreditApplicationType("standard")) {
                            fragment.getString(R.string.zb_create_vendor_credit_separately_confirm_message)
                        } else {
                            fragment.getString(R.string.zb_credit_automatically_applied_to_bill_warning_message)
                        }
                    } else {
                        fragment.getString(R.string.zb_credit_automatically_applied_to_bill_warning_message)
                    }
                    DialogUtils.showConfirmationDialog(fragment.mActivity, "", message, R.string.proceed, R.string.zohoinvoice_android_common_cancel, ClickActionListener(fragment, 4), null)
                }

                R.id.convert_to_sales_order -> {
                    // Only accepted estimates convert. Any other status, including null details,
                    // shows an error dialog.
                    if (fragment.mPresenter.details?.status == "accepted") {
                        if (fragment.mPresenter.isProgressiveInvoicingEnabled()) {
                            // With progressive invoicing on, the first conversion (no sales orders
                            // yet) needs confirmation. Later conversions proceed directly.
                            if (fragment.mPresenter.details?.salesorders.isNullOrEmpty()) {
                                DialogUtils.showConfirmationDialog(fragment.mActivity, "", fragment.getString(R.string.zb_progressive_inv_so_convert_warning, StringUtils.getEstimateDisplayName(fragment.mActivity), FormatUtil.formatModuleName(fragment.getString(R.string.zb_common_so))), R.string.zohoinvoice_android_estimate_menu_convertSo, R.string.zohoinvoice_android_common_cancel, { _, _ -> fragment.convertToSalesOrder() }, null)
                                return
                            }
                        }
                        fragment.convertToSalesOrder()
                    } else {
                        DialogUtils.showAlertDialog(fragment.mActivity, "", fragment.getString(R.string.zb_accepted_estimate_to_sales_order_error_msg, StringUtils.getEstimateName(fragment.mActivity)), R.string.zohoinvoice_android_common_ok, null, true)
                    }
                }

                R.id.apply_to_invoice -> {
                    val details = fragment.mPresenter.details
                    // Null details make this action do nothing.
                    details?.let {
                        val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                        intent.putExtra("entity_id", it.transactionID)
                        intent.putExtra("location_name", it.location_name)
                        intent.putExtra("entity", "applyRetainers")
                        intent.putExtra("isTablet", fragment.isTablet)
                        // Credit notes pass their balance and use request code 9. Retainers pass
                        // unused_retainer_payments and use code 17.
                        if (fragment.mPresenter.module == "credit_notes") {
                            intent.putExtra("balance_unformatted", it.balance)
                            intent.putExtra("type", "isFromCN")
                            fragment.startActivityForResult(intent, 9)
                        } else {
                            intent.putExtra("balance_unformatted", it.unused_retainer_payments)
                            intent.putExtra("type", "isFromRetainers")
                            fragment.startActivityForResult(intent, 17)
                        }
                    }
                }

                R.id.refund -> {
                    fragment.openRefundScreen("")
                }

                R.id.apply_to_bills -> {
                    // When redirected, only pending-approval credits apply directly. Draft or
                    // approved credits confirm first, since applying opens them.
                    if (isRedirected && status == "pending_approval") {
                        fragment.applyToBills()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showConfirmationDialog(fragment.mActivity, "", fragment.getString(R.string.zb_vendor_credit_automatically_opened_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, { _, _ -> fragment.applyToBills() }, null)
                        } else {
                            fragment.applyToBills()
                        }
                    }
                }

                R.id.apply_retainer -> {
                    // Same rule as applying to bills: redirected pending-approval retainers apply
                    // at once, and draft or approved ones ask first.
                    if (isRedirected && status == "pending_approval") {
                        fragment.applyRetainer()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showConfirmationDialog(fragment.mActivity, "", fragment.getString(R.string.zohoinvoice_on_apply_retainer_status_changed), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, MultiActionClickListener(fragment, 1), null)
                        } else {
                            fragment.applyRetainer()
                        }
                    }
                }

                R.id.convert_to_purchase_order -> {
                    val bundle = Bundle()
                    bundle.putString("parent_module", fragment.mPresenter.module)
                    bundle.putString("parent_transaction_id", fragment.mPresenter.details?.transactionID)
                    fragment.openCreateTransaction(bundle, "purchase_order", 66)
                }

                R.id.push_to_irp -> {
                    // In the new e-invoice flow, the options details open only through the
                    // callback passed to startPushToIRP. The old flow lets the presenter push,
                    // given whether a push is allowed for this activity.
                    if (StringUtils.isNewEInvoiceFlowEnabled(fragment.mPresenter.mSharedPreference)) {
                        fragment.actionsHelper.startPushToIRP(fragment.mPresenter.module,
                            fragment.mActivity) { fragment.openEInvoiceOptionsDetails() }
                    } else {
                        fragment.mPresenter.pushToIRP(EInvoiceHelper.isEInvoicePushAllowed(fragment.mActivity))
                    }
                }
            }
        }
    }
}
