/*
 * Adapts one single-argument callback to many targets. The constructor binds a target object and
 * an integer kind, and invoke casts the target to the type that kind expects, then runs one action
 * with the argument p. Kind 8 does most of the work: it takes an action string from the
 * transaction details screen and routes it to fragment methods, confirmation dialogs, a hand-built
 * rejection dialog or a new activity. Many of those actions read the selected row's id from
 * fragment.dataHelper.payload. Every kind not listed falls to the last branch, which expects a
 * ContactPromptHandler.
 */
package app.dispatch

import app.ui.listeners.RetryClickListener
import app.di2.ThemedSpinnerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableIntState
import androidx.viewbinding.ViewBindings
import cart.customer.ui.CustomerCreationBS
import cart.customer.viewModel.CustomerFormEvent
import com.zoho.erp.retail.R
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.handler.common.WhatsAppStatusBottomSheet
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.settings.misc.Credits
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.details.DeleteVendorCreditListener
import com.zoho.invoice.modules.contact.details.RefundDeleteClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import com.zoho.invoice.modules.transactions.common.create.ActionDialogClickListener
import com.zoho.invoice.modules.transactions.common.details.ActionClickListener
import com.zoho.invoice.modules.transactions.common.details.ApprovalHistoryHelper
import com.zoho.invoice.modules.transactions.common.details.CreditedBillsClickListener
import com.zoho.invoice.modules.transactions.common.details.CreditsAppliedClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.DialogClickListener
import com.zoho.invoice.settings.preferences.PreferenceListItem
import com.zoho.invoice.settings.preferences.SignatureViewModel
import com.zoho.invoice.settings.preferences.UiState
import com.zoho.invoice.ui.MileageGPSActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.DismissClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.SpinnerSelectionListener
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.modules.settings.preference.core.preferenceRepo.PreferenceRepo
import com.zoho.modules.settings.senderEmailPreference.ui.UserAutoCompleteSearchHandler
import app.databinding.CancelEinvoiceReasonBinding
import app.dialog.ButtonClickListener
import modules.dashboard.viewmodel.HomeSpinnerViewModel
import taxexemption.ContactPromptHandler

// Forwards the callback argument to the bound target; kind selects which handler runs. Kind 0
// was the Stripe Terminal SDK's own SQLDelight binder lambda (proxy events) merged into this class;
// the SDK keeps its own, and nothing in the app builds this class with that kind.
// Kinds 3-6 (Stripe API repository, 3DS2 ChallengeActivity, BBPOS PIN-entry device listener and
// Terminal status-manager lambdas) were those libraries' own; nothing in the app builds this class
// with them, so they are dropped.
class ActionDispatcher2(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The target and p must have the runtime types the chosen kind casts them to, or the cast
     * throws ClassCastException before any action runs. A null p also fails every cast to a
     * non-null type such as Int or String.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 1 writes p straight into the Compose int state, so readers of that state recompose
        // with the new value.
        1 -> { (target as MutableIntState).intValue = p as Int; Unit }
        // Kind 2 wraps the text in an EmailChanged event so the view model, not the sheet, updates
        // the form state.
        2 -> (target as CustomerCreationBS).let { it.viewModel.handleEvent(CustomerFormEvent.EmailChanged(value = p as String)); Unit }
        // Kind 7 hands the picked account back to the caller under the key
        // "create_account_selection_result" with RESULT_OK, then closes the screen. The caller
        // must read the same key.
        7 -> (target as CreateAccountActivity).let { activity -> val result = p as ChartOfAccountData; activity.setResult(Activity.RESULT_OK, Intent().apply { putExtra("create_account_selection_result", result) }); activity.finish() }
        // Kind 8 matches p as a nullable action string. Null or an unknown string matches no
        // branch, so nothing happens.
        8 -> (target as DetailsFragment).let { fragment -> when (p as String?) {
            "shipment_deleted" -> fragment.setLoading(false)
            "show_signature" -> fragment.showSignature()
            "push_to_irp" -> fragment.handleTransactionAction(R.id.push_to_irp)
            "edit_refund" -> fragment.startRefundActivity(fragment.dataHelper.payload as String)
            "refresh_details" -> fragment.setLoading(false)
            "update_tracking_details" -> {
                // The create screen opens in "inventory_tracking" mode for this transaction. If
                // details is null, the number and id extras are null. Any result comes back
                // through the fragment's activityLauncher.
                val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "inventory_tracking")
                intent.putExtra("module", fragment.mPresenter.module)
                intent.putExtra("transaction_number", fragment.mPresenter.details?.transactionNumber)
                intent.putExtra("transaction_id", fragment.mPresenter.details?.transactionID)
                fragment.activityLauncher.launch(intent)
            }
            "delete_refund" -> {
                // Unlike edit_refund, this cast allows a null payload, so
                // RefundDeleteClickListener may receive a null id.
                val id = (fragment.dataHelper.payload as String?)
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.common_delete_message, StringUtils.formatText(fragment.getString(R.string.zb_invoice_creditNotes_Refund))), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, RefundDeleteClickListener(fragment, id), null)
            }
            "view_approval_history" -> ApprovalHistoryHelper(fragment.mActivity, fragment.mPresenter.details).showApprovalHistory()
            "create_invoice" -> fragment.handleTransactionAction(R.id.convert_to_invoice)
            "accept_e_invoice" -> DialogUtils.showAlertDialog(fragment.mActivity, "", fragment.getString(R.string.zb_accept_transaction_desc, InvoiceUtil.moduleDisplayName(fragment.mActivity, fragment.mPresenter.module)), fragment.getString(R.string.zb_common_accept), fragment.getString(R.string.zohoinvoice_android_common_cancel), RetryClickListener(fragment, 2), ButtonClickListener(), true)
            "reject_e_invoice" -> {
                // Builds the rejection dialog by hand: it inflates the reason layout, checks every
                // view, fills a spinner with reasons and wires the close and reject buttons.
                val mActivity = fragment.mActivity
                val moduleName = InvoiceUtil.moduleDisplayName(mActivity, fragment.mPresenter.module)
                val titleText: String? = fragment.getString(R.string.zb_reject_transaction, moduleName)
                val descriptionText: String? = fragment.getString(R.string.zb_reject_transaction_desc, StringUtils.formatText(moduleName))
                val rejectText = fragment.getString(R.string.zohoinvoice_android_reject_transaction)
                val reasonLabel = fragment.getString(R.string.zb_reason_for_rejection)
                // Codes pair with the string array by position, so the array must keep this order
                // and have no more than 14 entries, or reasonCodes[index] throws.
                val reasonCodes = listOf("NON", "REF", "LEG", "REC", "QUA", "DEL", "PRI", "QTY", "ITM", "PAY", "UNR", "FIN", "PPD", "OTH")
                val reasonNames = fragment.resources.getStringArray(R.array.zb_bill_reject_reason_list)
                val reasons = ArrayList<Pair<String, String>>(reasonNames.size)
                // For example, the array's first name pairs with "NON" and its second with "REF".
                for ((index, name) in reasonNames.withIndex()) reasons.add(Pair(reasonCodes[index], name))
                // The chosen reason's code is sent as the rejection reason.
                val onReasonSelected = { selected: Pair<String, String> -> fragment.handleActionWithReason(selected.first, "reject") }
                // The layout is inflated with no parent because AlertDialog.Builder.setView
                // attaches it later.
                val view = LayoutInflater.from(mActivity).inflate(R.layout.cancel_einvoice_reason_layout, null, false)
                // A layout lacking any listed id fails when the dialog opens, and the message
                // names the missing resource.
                fun missing(id: Int): Nothing = throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                // Every view of the layout must be present, as in a generated binding
                val cancelEinvoice = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.cancel_einvoice) ?: missing(R.id.cancel_einvoice)
                val close = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.close) ?: missing(R.id.close)
                val descriptionView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.description) ?: missing(R.id.description)
                val reason = ViewBindings.findChildViewById<Spinner>(view, R.id.reason) ?: missing(R.id.reason)
                val reasonErrorMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.reason_error_message) ?: missing(R.id.reason_error_message)
                // This lookup's result is discarded, but it still enforces that the view exists.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.reason_layout) ?: missing(R.id.reason_layout)
                val reasonText = ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.reason_text) ?: missing(R.id.reason_text)
                ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.remarks) ?: missing(R.id.remarks)
                val remarksLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.remarks_layout) ?: missing(R.id.remarks_layout)
                ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.remarks_text) ?: missing(R.id.remarks_text)
                val titleView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.title) ?: missing(R.id.title)
                // The layout root must be a ScrollView, or this cast throws.
                val root = view as ScrollView
                // The binding keeps only the views that SpinnerSelectionListener and the code
                // below use.
                val binding = CancelEinvoiceReasonBinding(root, cancelEinvoice, close, descriptionView, reason, reasonErrorMessage, reasonText, remarksLayout, titleView)
                val builder = AlertDialog.Builder(mActivity)
                builder.setView(root)
                // Back presses and outside taps do not close the dialog. The close button's
                // DismissClickListener does.
                builder.setCancelable(false)
                if (titleText != null) {
                    titleView.text = titleText
                } else {
                    titleView.visibility = View.GONE
                }
                if (descriptionText != null) {
                    descriptionView.visibility = View.VISIBLE
                    descriptionView.text = descriptionText
                }
                reasonText.text = reasonLabel
                // Remarks stay hidden, so the spinner's reason is the only input collected.
                remarksLayout.visibility = View.GONE
                // The prompt sits at position 0, so spinner positions are shifted by one against
                // reasons: position 1 shows reasons[0], whose code is "NON".
                val choices = ArrayList<String>(reasons.size + 1)
                choices.add(mActivity.getString(R.string.select_a_choice, mActivity.getString(R.string.zohoinvoice_android_cn_reason)))
                choices.addAll(reasons.map { it.second })
                val reasonSpinner = binding.reason
                reasonSpinner.adapter = ThemedSpinnerAdapter(mActivity, choices)
                // The dialog is created before the listeners are built so that both button
                // listeners can hold a reference to it.
                val dialog = builder.create()
                binding.close.setOnClickListener(DismissClickListener(dialog, 0))
                val rejectButton = binding.cancelEinvoice
                rejectButton.text = rejectText
                // The listener receives the spinner, the binding, the code-name pairs, the
                // callback that sends the code with "reject", and the dialog.
                rejectButton.setOnClickListener(SpinnerSelectionListener(reasonSpinner, binding, reasons, onReasonSelected, dialog))
                dialog.show()
            }
            "delete_applied_invoice_amount" -> {
                // Only the retainer_invoices and credit_notes modules are handled. In any other
                // module this action does nothing.
                val id = (fragment.dataHelper.payload as String?)
                if (fragment.mPresenter.module == "retainer_invoices") {
                    // The row id is an invoice id, but the dialog needs that row's
                    // invoice_payment_id. It is null when retainerInvoices is null.
                    val ri: String? = fragment.mPresenter.retainerInvoices?.find { it.invoice_id == id }?.invoice_payment_id
                    // The confirmation is shown only when StringUtils.isNotEmpty accepts the id. If
                    // no row matches selectedId, nothing is shown.
                    if (StringUtils.isNotEmpty(ri)) DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_remove_retainer_amount_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, ActionClickListener(fragment, ri!!), null)
                } else if (fragment.mPresenter.module == "credit_notes") {
                    // For credit notes, the matched credited invoice supplies
                    // creditnote_invoice_id, which is the id DialogClickListener acts on.
                    val ci: String? = fragment.mPresenter.details?.invoices_credited?.find { it.invoice_id == id }?.creditnote_invoice_id
                    if (StringUtils.isNotEmpty(ci)) DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_remove_credits_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DialogClickListener(fragment, ci!!), null)
                }
            }
            "open_template_picker" -> fragment.checkDigitalSignatureWarning("detail_page_change_template")
            "create_bill" -> fragment.onConvertToBillClicked()
            "delete_receive" -> {
                // This cast needs a non-null payload. A null payload throws here before any dialog
                // opens.
                val id = fragment.dataHelper.payload as String
                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.common_delete_message, StringUtils.formatText(fragment.getString(R.string.zb_purchase_receive))), R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, ActionDialogClickListener(fragment, id, 1), null)
            }
            "convert_receive_to_bill" -> fragment.openBillCreation(arrayListOf((fragment.dataHelper.payload as String?)), true)
            "create_purchase_receive" -> fragment.handleTransactionAction(R.id.receive)
            "record_payment" -> fragment.handleTransactionAction(R.id.record_payment)
            "delete_applied_bill_amount" -> {
                // The payload is a bill id. The matching bills_credited row's
                // vendor_credit_bill_id is the id CreditedBillsClickListener removes.
                val id = (fragment.dataHelper.payload as String?)
                // The first matching row wins. If there is no match, or bills_credited is null,
                // credits is null.
                val credits: BillsList? = fragment.mPresenter.details?.bills_credited?.find { it.bill_id == id }
                // If no row matches, cid is null and the dialog is skipped.
                val cid: String? = credits?.vendor_credit_bill_id
                if (StringUtils.isNotEmpty(cid)) DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_bill_credits_delete_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, CreditedBillsClickListener(fragment, cid!!), null)
            }
            "open_whatsapp_business_comments" -> {
                // The payload becomes the group_id argument, and module and entity_id come from
                // the presenter, so the sheet opens scoped to this transaction.
                val selId = (fragment.dataHelper.payload as String?)
                val bun = Bundle().apply {
                    putString("module", fragment.mPresenter.module)
                    putString("entity_id", fragment.mPresenter.entityId)
                    putString("group_id", selId)
                }
                // The sheet is added to the fragment's child manager with an empty tag, so it
                // cannot be found again by tag.
                WhatsAppStatusBottomSheet().apply { arguments = bun }.show(fragment.childFragmentManager, "")
            }
            "delete_applied_vendor_credit_amount" -> {
                // The payload here is a vendor credit id, matched against details.vendor_credits.
                // Only a non-empty vendor_credit_bill_id opens the warning.
                val id = (fragment.dataHelper.payload as String?)
                val credit: VendorCreditsList? = fragment.mPresenter.details?.vendor_credits?.find { it.vendor_credit_id == id }
                val cnid: String? = credit?.vendor_credit_bill_id
                if (StringUtils.isNotEmpty(cnid)) DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_bill_credits_delete_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DeleteVendorCreditListener(fragment, cnid!!, 1), null)
            }
            "delete_applied_credit_amount" -> {
                // The payload is a credit note id. The matched row's creditnotes_invoice_id is
                // what CreditsAppliedClickListener acts on.
                val id = (fragment.dataHelper.payload as String?)
                val credits: Credits? = fragment.mPresenter.details?.credits?.find { it.creditnote_id == id }
                val cid: String? = credits?.creditnotes_invoice_id
                if (StringUtils.isNotEmpty(cid)) DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_remove_credits_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, CreditsAppliedClickListener(fragment, cid!!), null)
            }
        }
            // Kind 8 returns Unit whichever branch ran, including when no branch matched.
            Unit
        }
        // Kind 9 replaces the UI state with a single item built with 0, marked loading and not
        // clickable, so the screen shows progress and ignores taps.
        9 -> (target as SignatureViewModel).let { it.uiState.value = UiState.PreferenceLoadedResult(PreferenceListItem(0).apply { isClickable = false; isLoading = true }) }
        // Kind 10 restarts the main navigation screen before finishing only when the activity was
        // started with from_main set to true. A missing extra counts as false.
        10 -> (target as MileageGPSActivity).let { act -> if (act.intent.getBooleanExtra("from_main", false)) { act.startActivity(android.content.Intent(act, MainNavigationActivity::class.java)); act.finish() } else { act.finish() } }
        // Kind 11 refetches custom fields from the API only for result code 1, which is
        // Activity.RESULT_FIRST_USER and not RESULT_OK (-1). Any other result leaves the fields as
        // they are.
        11 -> (target as ContactsPreferenceViewModel).let { if ((p as ActivityResult).resultCode == 1) it.fetchCustomFields(PreferenceRepo.GetCustomFieldData.FROM_API) }
        // Kind 12 pushes each new query into the handler's mutable state, and whatever observes
        // that state reruns the search.
        12 -> (target as UserAutoCompleteSearchHandler).let { handler -> handler.mutableSearchQuery.value = p as String }
        // The list cast is unchecked because of type erasure: a list holding other element types
        // passes here and fails only when an element is read as SpinnerListItem.
        13 -> { (target as HomeSpinnerViewModel).updateItems(p as List<com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem>); Unit }
        else -> (target as ContactPromptHandler).let { it.mActivity.showExitConfirmationDialog(it.exitDialogMode); Unit }
    }
}
