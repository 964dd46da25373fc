/*
 * Routes one click to one of twenty screen-specific actions, chosen by actionId, and runs it on
 * target after casting target to the type that action expects. If actionId and the runtime type of
 * target don't match, a ClassCastException is thrown at click time, so whoever builds the listener
 * must pair them correctly. Most branches call a method on the target. Others build dialogs,
 * argument bundles or API requests inline and return early when validation fails. Beyond its two
 * constructor values the class keeps no state, so the same instance can handle repeated clicks.
 */
package checkout.ui

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import app.dialogs.AttachmentDownloadHandler
import bankaccount.BankAccountFragment
import app.bluetooth.BluetoothPermissionRequest
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.transaction.IRNDetails
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.common.list.FilterListFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete.EWayBillAutoCompleteBottomSheet
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayListFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DateUtil
import app.authorize.setup.GatewayConnectFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import app.transaction.irn.AssociateIrnBottomSheet
import item.ui.screen.RetailItemDetailBS
import ll.CardCreationSheet
import org.json.JSONObject
import permission.BluetoothPermissionHandler
import ui.progress.RevenueRecognitionFragment
import app.ui.dialogs.ScheduleDemoRequestFragment
import app.listeners3.CreateTransactionFragment
import ui.bottomsheet.BluetoothPermissionFragment

// Click listener shared by several screens; actionId selects what the click does on target.
class ClickDispatcher2(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The view may be null by signature, but actions 1 and 8 force-unwrap it, so callers must pass
     * a real view for those actions.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // Action 0 passes a fixed literal key to the checkout fragment's confirmation step.
            0 -> (target as RetailCheckoutFragment).showPaymentConfirmation("zb_credit")
            1 -> {
                val fragment = target as CreateTransactionFragment
                fragment.openUnbilledItems(v!!)
            }
            2 -> {
                val activity = target as GSFragmentActivity
                // The demo request sheet reads supportRequestType from its arguments. It is shown
                // with an empty tag, so it can't later be found by tag.
                ScheduleDemoRequestFragment().apply {
                    arguments = bundleOf("supportRequestType" to 2)
                }.show(activity.supportFragmentManager, "")
            }
            3 -> {
                val activity = target as EmailTransactionActivity
                activity.onViewClicked(v)
            }
            4 -> {
                val fragment = target as FilterListFragment
                fragment.dismiss()
            }
            5 -> {
                val fragment = target as ContactOtherDetailsFragment
                // The download handler is created only on the first click and stored on the
                // fragment. Later clicks reuse it, keeping its listener, message and request code
                // 105.
                if (fragment.commentsPresenter == null) {
                    AttachmentDownloadHandler(fragment).apply {
                        fragment.commentsPresenter = this
                        listener = fragment
                        messageResId = R.string.zb_file_available_at
                        requestCode = 105
                    }
                }
                // Every click starts a download, including the first one, because the handler was
                // assigned just above.
                fragment.commentsPresenter?.startDownload()
            }
            6 -> {
                val fragment = target as EWayBillAutoCompleteBottomSheet
                fragment.dismiss()
            }
            7 -> {
                val fragment = target as PaymentGatewayListFragment
                val presenter = fragment.presenter
                // With no presenter the click does nothing: no display update and no request.
                if (presenter != null) {
                    presenter.mView?.updateDisplay(1, null)
                    // The request body is a map with one "json" entry holding the serialized
                    // object, for example {"status":"completed"}.
                    val map = HashMap<String, Any>()
                    val json = JSONObject()
                    json.put("status", "completed")
                    map["json"] = json.toString()
                    // The display update on the line above runs before this request id 406 is
                    // sent, so the view changes state before any response arrives.
                    presenter.mAPIRequestController.sendRequest(406, dataHash = map)
                }
            }
            8 -> {
                val fragment = target as BaseTransactionsFragment
                fragment.showInfoDialog(v!!)
            }
            9 -> {
                val fragment = target as AddLineItemFragment
                // Every line item value is read through a safe call, so if lineItem is null each
                // key is stored with a null value rather than left out.
                val args = bundleOf(
                    "recognitionRuleName" to fragment.mPresenter.lineItem?.revenue_recognition_rule_name,
                    "recognitionRuleId" to fragment.mPresenter.lineItem?.revenue_recognition_rule_id,
                    "startDate" to fragment.mPresenter.lineItem?.service_start_date_formatted,
                    "endDate" to fragment.mPresenter.lineItem?.service_end_date_formatted,
                    "allocationMethod" to fragment.mPresenter.lineItem?.allocation_mode,
                    "recognitionType" to fragment.mPresenter.lineItem?.revenue_recognition_type,
                    "deferredRevenueAccountId" to fragment.mPresenter.lineItem?.revenue_recognition_deferred_account_id,
                    "deferredRevenueAccountName" to fragment.mPresenter.lineItem?.revenue_recognition_deferred_account_name,
                    "entity" to fragment.mPresenter.moduleName
                )
                // The sheet is shown from the child fragment manager, which is why the result
                // listener below is registered on that same manager.
                RevenueRecognitionFragment().apply {
                    arguments = args
                    show(fragment.childFragmentManager, null)
                }
                // The listener is keyed by "revenueRecogntionBottomSheet", spelled exactly as the
                // result key, and tied to the fragment's lifecycle. Registering again on a later
                // click replaces the earlier listener for that key, and any result is forwarded to
                // the fragment's own onFragmentResult.
                fragment.childFragmentManager.setFragmentResultListener("revenueRecogntionBottomSheet", fragment) { _, bundle ->
                    fragment.onFragmentResult("revenueRecogntionBottomSheet", bundle)
                }
            }
            // The violation type is fixed, so this click always opens the rate-mismatch view.
            10 -> (target as DetailsFragment).showBillReconciledDetails(ViolationType.RATE_MISMATCH)
            11 -> (target as SignatureBottomSheet).onActionClick()
            12 -> {
                // The target here is an activity despite the variable name; the click only hides
                // its attachment overlay.
                val fragment = target as CreateManualJournalsActivity
                fragment.setAttachmentOverlayVisible(false)
            }
            // Checks run in order: IRN, then acknowledgment number, then date and time. The first
            // failure shows its message and returns, so the request below is sent only when all
            // fields are filled.
            13 -> {
                val errorMsg: String
                val fragment = target as AssociateIrnBottomSheet
                val binding = fragment.binding
                // A null binding makes the text null, and isNullOrBlank treats that as blank, so a
                // missing layout also shows the IRN error.
                if (binding?.contentBinding?.irnValue?.text.isNullOrBlank()) {
                    errorMsg = fragment.getString(R.string.zb_irn_error_msg)
                    val dialog = AlertDialog.Builder(fragment.mActivity).setMessage(errorMsg).create()
                    // -1 is the positive button id, so the OK button gets the shared click
                    // listener.
                    dialog.setButton(-1, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        // show() throws BadTokenException when the activity's window is no longer
                        // valid.
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The host activity is gone; the message is dropped.
                    }
                    return
                }
                if (binding?.contentBinding?.acknowledgmentNumValue?.text.isNullOrBlank()) {
                    errorMsg = fragment.getString(R.string.zb_ack_no_error_msg)
                    val dialog = AlertDialog.Builder(fragment.mActivity).setMessage(errorMsg).create()
                    dialog.setButton(-1, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The host activity is gone; the message is dropped.
                    }
                    return
                }
                // The time row holds the date in firstText and the time in secondText. This block
                // runs when either one is blank.
                if (fragment.getTimeRow()?.firstText?.text.isNullOrBlank() || fragment.getTimeRow()?.secondText?.text.isNullOrBlank()) {
                    // The message names whatever is missing. If both are blank it asks for date
                    // and time. If the date is filled but the time is blank, it asks for the time.
                    // Otherwise it asks for the date.
                    errorMsg = when {
                        fragment.getTimeRow()?.firstText?.text.isNullOrBlank() && fragment.getTimeRow()?.secondText?.text.isNullOrBlank() -> fragment.getString(R.string.zb_ack_date_error_msg, fragment.getString(R.string.zb_date_and_time))
                        !fragment.getTimeRow()?.firstText?.text.isNullOrBlank() -> fragment.getString(R.string.zb_ack_date_error_msg, fragment.getString(R.string.zb_time))
                        else -> fragment.getString(R.string.zb_ack_date_error_msg, fragment.getString(R.string.zb_date))
                    }
                    val dialog = AlertDialog.Builder(fragment.mActivity).setMessage(errorMsg).create()
                    dialog.setButton(-1, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The host activity is gone; the message is dropped.
                    }
                    return
                }
                // The timestamp is the date converted with the fragment's dateFormat, then a
                // space, then the raw time text. If either part is empty, it falls back to an
                // empty string.
                fragment.presenter?.irnDetails = IRNDetails(
                    fragment.binding?.contentBinding?.irnValue?.text?.toString() ?: "",
                    fragment.binding?.contentBinding?.acknowledgmentNumValue?.text?.toString() ?: "",
                    if (TextUtils.isEmpty(fragment.getTimeRow()?.firstText?.text?.toString()) || TextUtils.isEmpty(fragment.getTimeRow()?.secondText?.text?.toString())) {
                        ""
                    } else {
                        "${DateUtil.convertToStandardDate(fragment.getTimeRow()?.firstText?.text.toString(), fragment.dateFormat)} ${fragment.getTimeRow()?.secondText?.text?.toString()}"
                    }
                )
                // The details are assigned through a safe call, so when the presenter is null
                // nothing is stored and no request is made.
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.mView?.showProgressBar(true)
                    val map = HashMap<String, Any?>()
                    // The body is the JSON that the just-assigned details build. The progress bar
                    // is shown first so the view is busy while request 69 runs for
                    // presenter.entityId.
                    map["json"] = presenter.irnDetails?.constructJSON()
                    presenter.mAPIRequestController.sendRequest(69, presenter.entityId, dataHash = map)
                }
            }
            14 -> {
                val fragment = target as SerialNumberSelectionFragment
                // The selection is saved and the scanner started only when the fragment's
                // max-selection check passes; otherwise the click does nothing.
                if (fragment.validateMaxSelection()) {
                    // The selection is handed to the presenter before scanning starts, so the scan
                    // begins with the current selection already set.
                    fragment.presenter?.setSelectedSerialNumbers(fragment.serialNumbers)
                    fragment.presenter?.barcodeScanner?.startScan()
                }
            }
            15 -> {
                val fragment = target as RetailItemDetailBS
                fragment.dismiss()
            }
            16 -> {
                val fragment = target as CardCreationSheet
                val context = fragment.requireContext()
                // The link is taken from the edit text at click time, so later edits are reflected
                // on the next copy.
                val link = fragment.binding?.linkEditText?.text.toString()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is given a null label and holds plain text only.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, link))
                Toast.makeText(context, R.string.zb_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
                // The fragment is told about the copy after the toast is queued.
                fragment.onLinkCopied()
            }
            17 -> {
                val activity = target as VendorFundTransferActivity
                val bundle = Bundle()
                // The "bankAccount" key is written with an explicit null, so the sheet finds the
                // key present but with no account.
                bundle.putSerializable("bankAccount", null)
                val fragment = BankAccountFragment()
                fragment.arguments = bundle
                // The tag "createBankAccountFragment" lets the activity's fragment manager find
                // this sheet later.
                fragment.show(activity.supportFragmentManager, "createBankAccountFragment")
            }
            18 -> {
                val fragment = target as GatewayConnectFragment
                fragment.onActionClick()
            }
            else -> {
                // Every actionId other than 0 through 18 lands here, so an unexpected id is cast
                // to BluetoothPermissionFragment.
                val fragment = target as BluetoothPermissionFragment
                // Without Bluetooth permission the click only shows an explanation dialog and
                // never asks to turn the adapter on.
                if (!BluetoothPermissionRequest.hasBluetoothPermission(fragment.mActivity)) {
                    val dialog = AlertDialog.Builder(fragment.mActivity).setMessage(fragment.getString(R.string.bluetooth_permission_text)).create()
                    dialog.setButton(-1, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The host activity is gone; the message is dropped.
                    }
                } else {
                    // The required permission set is narrowed to BLUETOOTH_ON before launching, so
                    // the handler judges the launcher's result against that one requirement.
                    fragment.permissionHandler.requiredPermissions = setOf(BluetoothPermissionHandler.PermissionType.BLUETOOTH_ON)
                    // The system intent asks the user to turn Bluetooth on, and the outcome comes
                    // back through the fragment's registered launcher.
                    fragment.permissionHandler.bluetoothEnableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
            }
        }
    }
}
