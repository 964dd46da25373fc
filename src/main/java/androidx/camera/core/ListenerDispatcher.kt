/*
 * Routes toolbar menu clicks and one preference change to the screen object held in target. With
 * kind 2, the menu handler drives a contact-create form. Any other kind treats target as a payment
 * details screen. That branch maps each menu id to an edit or apply intent, a confirmation dialog,
 * a reason prompt, a PDF action, a share sheet or a direct API call through the screen's
 * presenter. The preference handler ignores kind and always casts target to an expense preferences
 * screen. Because each branch casts target, a kind that does not match the object passed in throws
 * ClassCastException on the first call.
 */
package androidx.camera.core

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.stripe.android.financialconnections.lite.a_2
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.PermissionHelper
import com.zoho.invoice.handler.common.ShareBottomSheetFragment
import com.zoho.invoice.handler.dialog.ReasonInputDialog
import com.zoho.invoice.model.common.ShareMediumObj
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ActionClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.ui.ExpensePreferencesFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import java.util.Locale
import app.listeners3.ApproveClickListener
import app.listeners3.EmailUpdateClickListener
import app.listeners3.PasscodeClickListener
import app.listeners3.PaymentActionClickListener
import app.listeners3.SubmitClickListener
import app.listeners3.UnmatchClickListener
import app.telvevan.TransactionTaxHelper

// One listener object for several callers; kind picks the behaviour of the menu handler.
// Its future-resolver and success-listener bodies were lambdas of the libraries themselves
// (CameraX's initialisation, the Play Services credential provider) merged into this class; the
// libraries keep their own, and nothing in the app uses this class as either.
class ListenerDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) :
    Toolbar.OnMenuItemClickListener, Preference.OnPreferenceChangeListener {

    /**
     * Returns true once an item is handled, so the toolbar treats the click as consumed. Unknown
     * ids return false and leave the click to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            2 -> {
                val contactFragment = target as ContactCreateFragment
                // These ids are the plain numbers 0 to 4, compared directly, so the menu entries
                // must have been added with exactly these ids.
                when (item.itemId) {
                    0 -> {
                        // A null mode gives a plain save; the submit and approve items call the
                        // same saveContact with "submit" or "approve" instead.
                        contactFragment.saveContact(null)
                        return true
                    }
                    1 -> {
                        // A result other than 0 (PERMISSION_GRANTED) shows the permission dialog
                        // and returns without opening the picker. The picker opens only when the
                        // permission is already held.
                        if (ContextCompat.checkSelfPermission(contactFragment.mActivity, "android.permission.READ_CONTACTS") != 0) {
                            PermissionHelper.showPermissionDialog(1, contactFragment, null)
                            return true
                        }
                        contactFragment.openContactPicker()
                        return true
                    }
                    2 -> {
                        contactFragment.saveContact("submit")
                        return true
                    }
                    3 -> {
                        contactFragment.saveContact("approve")
                        return true
                    }
                    4 -> {
                        // The dialog title and message both use the same string resource. On
                        // proceed, a SubmitClickListener built with kind 1 and the fragment runs.
                        DialogUtils.showAlertDialogWithResIds(contactFragment.mActivity, contactFragment.getString(R.string.vendor_submit_further_approve_dialog_title), contactFragment.getString(R.string.vendor_submit_further_approve_dialog_title), R.string.proceed, R.string.zohoinvoice_android_common_cancel, SubmitClickListener(1, contactFragment), null)
                        return true
                    }
                    else -> return false
                }
            }
            else -> {
                // Every kind other than 2 reaches this branch, so target must be a
                // PaymentsDetailsFragment here.
                val fragment = target as PaymentsDetailsFragment
                // The edit and apply-retainer intents both go through refundLauncher, so their
                // results return to the fragment by that one launcher.
                val activityResultLauncher = fragment.refundLauncher
                val itemId = item.itemId
                if (itemId == R.id.edit) {
                    var isRetainerPayment = false
                    // A payment counts as a retainer payment only when its details carry a
                    // retainerInvoice.
                    if (fragment.mPresenter.paymentDetails?.retainerInvoice != null) {
                        isRetainerPayment = true
                    }
                    val paymentDetails = fragment.mPresenter.paymentDetails
                    // An advance payment takes precedence over the retainer check. If entity is
                    // "payments_received", an advance becomes "customer_advance"; under any other
                    // entity it becomes "vendor_advance". A non-advance retainer payment becomes
                    // "retainer_payment". Anything else keeps the presenter's entity unchanged.
                    val entity = if (paymentDetails != null && paymentDetails.is_advance_payment) {
                        if (fragment.mPresenter.entity == "payments_received") "customer_advance" else "vendor_advance"
                    } else if (isRetainerPayment) {
                        "retainer_payment"
                    } else {
                        fragment.mPresenter.entity
                    }
                    val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                    intent.putExtra("entity", entity)
                    // If payment details are not loaded, payment_id is null and the extra carries
                    // null.
                    intent.putExtra("entity_id", fragment.mPresenter.paymentDetails?.payment_id)
                    intent.putExtra("source", fragment.mPresenter.source)
                    intent.putExtra("bank_transaction", fragment.mPresenter.bankTransaction)
                    if (isRetainerPayment) {
                        // Only retainer payments get the explicit isEdit flag; the other entities
                        // are sent with entity_id alone.
                        intent.putExtra("isEdit", true)
                    }
                    activityResultLauncher.launch(intent)
                    return true
                } else if (itemId == R.id.delete) {
                    // The payment label is lowercased with Locale.US so the result does not depend
                    // on the device locale. It is inserted into the delete message, and confirming
                    // runs ActionClickListener with kind 2.
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.common_delete_message, fragment.getString(R.string.zohoinvoice_android_invoice_menu_payment_amount).lowercase(Locale.US)), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, ActionClickListener(fragment, 2), null)
                    return true
                } else if (itemId == R.id.print_pdf) {
                    // The three PDF items differ only in the action string, which is set on the
                    // presenter before initAttachmentHandler is called.
                    fragment.mPresenter.action = "print_pdf"
                    fragment.initAttachmentHandler()
                    return true
                } else if (itemId == R.id.download_pdf) {
                    fragment.mPresenter.action = "download_pdf"
                    fragment.initAttachmentHandler()
                    return true
                } else if (itemId == R.id.preview_pdf) {
                    fragment.mPresenter.action = "preview_pdf"
                    fragment.initAttachmentHandler()
                    return true
                } else if (itemId == R.id.email) {
                    fragment.openEmail()
                    return true
                } else if (itemId == R.id.apply_to_inv || itemId == R.id.apply_to_bills) {
                    // This intent uses fragment.activity, whereas the edit intent uses mActivity.
                    val intent = Intent(fragment.activity, CreateTransactionActivity::class.java)
                    val paymentDetails = fragment.mPresenter.paymentDetails
                    // When details are null, the intent is still launched, but without entity or
                    // balance extras.
                    if (paymentDetails != null) {
                        intent.putExtra("entity_id", paymentDetails.payment_id)
                        intent.putExtra("location_name", paymentDetails.location_name)
                        intent.putExtra("entity", "applyRetainers")
                        intent.putExtra("isTablet", analytics.ModuleNavigator.isTabletLayout(fragment))
                        // Customer advances pass unused_amount as the unformatted balance; vendor
                        // advances pass balance.
                        if (fragment.mPresenter.entity == "payments_received") {
                            intent.putExtra("balance_unformatted", paymentDetails.unused_amount)
                            intent.putExtra("type", "isFromCustomerAdvance")
                        } else {
                            intent.putExtra("balance_unformatted", paymentDetails.balance)
                            intent.putExtra("type", "isFromVendorAdvance")
                        }
                    }
                    activityResultLauncher.launch(intent)
                    return true
                } else if (itemId == R.id.mark_cleared) {
                    val detailsPresenter = fragment.mPresenter
                    // The query is built from entityId; an entityId of "42" gives
                    // "&entity=vendor_payment&entity_id=42".
                    val str = "&entity=vendor_payment&entity_id=" + detailsPresenter.entityId
                    ApiRequestHelper.sendPostRequest(detailsPresenter.mAPIRequestController, 520, "", str, null, null, null, null, null, 504)
                    val detailsView = detailsPresenter.mView
                    // The request is already sent, so a detached view (null) only skips the
                    // loading indicator.
                    if (detailsView == null) {
                        return true
                    }
                    detailsView.setLoadingState(true, true)
                    return true
                } else if (itemId == R.id.refund) {
                    fragment.openRefund("")
                    return true
                } else if (itemId == R.id.un_categorize_transaction) {
                    // The un-categorize and un-match items build the same dialog shape and differ
                    // only in message, button label and confirm listener.
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_banking_uncategorize_confirmmsg), R.string.zb_banking_uncategorize, R.string.zohoinvoice_android_common_cancel, a_2(fragment, 2), null)
                    return true
                } else if (itemId == R.id.un_match_transaction) {
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_banking_unmatch_confirmmsg), R.string.zb_banking_unmatch, R.string.zohoinvoice_android_common_cancel, UnmatchClickListener(fragment, 1), null)
                    return true
                } else if (itemId == R.id.submit_for_approval) {
                    // The formatted action label and the lowercase transaction type fill the two
                    // placeholders of the warning message. The approve item repeats this with its
                    // own label and listener.
                    val actionLabel = StringUtils.formatActionLabel(fragment.getString(R.string.zohoinvoice_android_timer_submit))
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_details_warning_message, actionLabel, TransactionTaxHelper.getTransactionTypeLowerName(fragment.mActivity, fragment.mPresenter.entity)), R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_cancel, EmailUpdateClickListener(2, fragment), null)
                    return true
                } else if (itemId == R.id.approve) {
                    val actionLabel = StringUtils.formatActionLabel(fragment.getString(R.string.approve))
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_details_warning_message, actionLabel, TransactionTaxHelper.getTransactionTypeLowerName(fragment.mActivity, fragment.mPresenter.entity)), R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_cancel, ApproveClickListener(fragment, 1), null)
                    return true
                } else if (itemId == R.id.final_approve) {
                    val typeName = TransactionTaxHelper.getTransactionTypeLowerName(fragment.mActivity, fragment.mPresenter.entity)
                    // typeName is passed twice to fill both placeholders of the final-approval
                    // warning.
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.details_final_approval_warning, typeName, typeName), R.string.proceed, R.string.zohoinvoice_android_common_cancel, PaymentActionClickListener(fragment, 1), null)
                    return true
                } else if (itemId == R.id.reject) {
                    // ReasonInputDialog.callback is a shared static field, so the fragment
                    // assigned last receives the entered reason. The reject, void and
                    // convert-to-draft prompts differ only in action key and message.
                    ReasonInputDialog.showDialog(fragment.mActivity, "reject", fragment.getString(R.string.zb_reason_for_rejecting_transaction, TransactionTaxHelper.getTransactionTypeLowerName(fragment.mActivity, fragment.mPresenter.entity)))
                    ReasonInputDialog.callback = fragment
                    return true
                } else if (itemId == R.id.mark_as_paid) {
                    val detailsPresenter = fragment.mPresenter
                    // The "paid" status and an action=paid parameter are sent to the module path
                    // derived from the presenter's entity.
                    val params = hashMapOf("action" to "paid")
                    ApiRequestHelper.sendRequest(detailsPresenter.mAPIRequestController, 539, detailsPresenter.entityId, null, null, null, "paid", params, APIUtil.getModulePath(detailsPresenter.entity), 284)
                    val detailsView = detailsPresenter.mView
                    if (detailsView == null) {
                        return true
                    }
                    detailsView.setLoadingState(true, true)
                    return true
                } else if (itemId == R.id.void_transaction) {
                    ReasonInputDialog.showDialog(fragment.mActivity, "void_transaction", fragment.getString(R.string.zb_mark_payment_as_void))
                    ReasonInputDialog.callback = fragment
                    return true
                } else if (itemId == R.id.convert_to_draft) {
                    ReasonInputDialog.showDialog(fragment.mActivity, "convert_to_draft", fragment.getString(R.string.zb_payment_made_void_to_draft_conversion_message))
                    ReasonInputDialog.callback = fragment
                    return true
                } else if (itemId == R.id.transaction_share) {
                    val bundle = Bundle()
                    val module = fragment.mPresenter.paymentDetails?.module
                    // str2 stays empty when module is null. "payments_made" selects the
                    // payments-made label; any other non-null module selects the payment-receipt
                    // label.
                    var str2 = ""
                    if (module != null) {
                        if (module == "payments_made") {
                            str2 = fragment.getString(R.string.customer_payments_made)
                        } else {
                            str2 = fragment.getString(R.string.zb_string_payment_receipt)
                        }
                    }
                    bundle.putString("module", str2)
                    bundle.putString("entity_id", fragment.mPresenter.entityId)
                    // Email is offered as enabled and SMS is built with false.
                    bundle.putSerializable("mail_send_medium", ShareMediumObj(true))
                    bundle.putSerializable("sms_send_medium", ShareMediumObj(false))
                    val wbPermission = fragment.mPresenter.whatsappPermission
                    // The WhatsApp Business medium is enabled only when a permission object exists
                    // and its notifications are on.
                    bundle.putSerializable("whatsapp_business_send_medium", ShareMediumObj(true, wbPermission != null && wbPermission.isNotificationEnabled()))
                    val shareBottomSheetFragment = ShareBottomSheetFragment()
                    shareBottomSheetFragment.arguments = bundle
                    // The share sheet is a child fragment of this screen, added under a fixed tag.
                    shareBottomSheetFragment.show(fragment.childFragmentManager, "transaction_share_bottomsheet")
                    return true
                } else if (itemId == R.id.stamp) {
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, fragment.getString(R.string.mx_einvoice_payment_received_stamp_this_receipt_alert_title), fragment.getString(R.string.mx_einvoice_payment_received_stamp_this_receipt_alert_message), R.string.mx_einvoice_payment_received_stamp_this_receipt_positive_action, R.string.zohoinvoice_android_common_cancel, PasscodeClickListener(fragment, 2), null)
                    return true
                } else if (itemId == R.id.change_template) {
                    fragment.openTemplates()
                    return true
                } else {
                    return false
                }
            }
        }
    }

    /**
     * Always returns true, so the preference stores the new value. kind is never checked here.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val fragment = target as ExpensePreferencesFragment
        val expenseSettings = fragment.expenseSettings
        if (expenseSettings != null) {
            // The settings model is updated before the summary, and only when expenseSettings has
            // been loaded.
            expenseSettings.mileageUnit = newValue as String?
        }
        val listPreference = fragment.mileageUnitPreference
        if (listPreference != null) {
            // The summary shows the display entry at the index of the chosen value. For example,
            // if the value is the second entry value, entries[1] becomes the summary.
            val findIndexOfValue = listPreference.findIndexOfValue(newValue as String?)
            val entries = fragment.mileageUnitPreference?.entries
            listPreference.setSummary(entries?.get(findIndexOfValue))
        }
        return true
    }
}
