/*
 * Routes a View click to the action for one of many screens, picked by an integer kind supplied
 * with an untyped target. onClick casts target to the type that kind expects: kinds 0 to 14 each
 * have their own branch, and every other value is treated as the camera attachments activity. Most
 * branches call a method on the target, while the longer ones validate a payment gateway form,
 * build a document-list intent or show a simple alert. One branch writes a shared static callback
 * on DatePickerHelper, so the last sheet to open the picker receives its results.
 */
package app.listeners

import app.dialog.ButtonClickListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import analytics.ModuleNavigator
import app.listeners3.CreateTransactionFragment
import app.listeners3.DialogClickHandler
import app.authorize.setup.BraintreeSetupFragment
import cards.CardCreationSheet
import checkout.ui.RetailCheckoutFragment
import com.zoho.books.sdk.settings.ExitClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.list.EWayBillFilterBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment
import com.zoho.invoice.settings.template.AddTemplateBankDetailsBottomSheetFragment
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.InfoActivity
import com.zoho.invoice.util.InvoiceUtil
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import ui.intent.DocumentsFragment
import util.PlanDetailsFragment

/** Dispatches the click to one of several handlers, chosen by [kind]. */
class ClickDispatcher12(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    @SuppressLint("RestrictedApi")
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as TaxSettingsFragment).showInfoDialog(view)
            // The payment mode string zb_on_account tells removePayment which payment to drop.
            1 -> (target as RetailCheckoutFragment).removePayment(paymentMode = "zb_on_account")
            2 -> (target as CreateTransactionFragment).openUnbilledItems(view)
            3 -> (target as GSFragmentActivity).let {
                // The sign-up event is tracked before navigation starts; navigateToModule receives
                // null as its first argument.
                TrackingUtils.trackEvent("sign_up_click", "signup_bottomsheet")
                ModuleNavigator.navigateToModule(null, "procurement_explore_screen", it)
            }
            4 -> (target as EWayBillFilterBottomSheet).let { fragment ->
                DatePickerHelper.showDatePicker(view, fragment.mActivity)
                // callback lives on DatePickerHelper itself, so each sheet that opens the
                // picker replaces the previous listener.
                DatePickerHelper.callback = fragment
            }
            5 -> (target as SalesReturnItemMappingFragment).let {
                // The exit confirmation uses ExitClickListener variant 1, bound to this fragment.
                it.mActivity.showExitConfirmationDialog(
                    ExitClickListener(it, 1)
                )
            }
            6 -> (target as AddTemplateBankDetailsBottomSheetFragment).let {
                it.showProgressBar(true)
                // The script passes the first div's inner HTML to the SCRIPT_INTERFACE object
                // exposed to the page; the progress bar is turned on first so it covers that wait.
                val webView = it.binding?.webView
                webView?.loadUrl("javascript:window.SCRIPT_INTERFACE.getMailContent(document.getElementsByTagName('div')[0].innerHTML);")
            }
            7 -> (target as CreateManualJournalsActivity).let { activity ->
                val message = activity.getString(R.string.zb_android_manual_journals_reporting_method_info)
                    ?: ""
                // One OK button is added, and a BadTokenException from show is swallowed if the
                // window is already gone.
                val tv = AlertDialog.Builder(activity).setMessage(message).create()
                tv.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    tv.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            8 -> (target as InfoActivity).let {
                // contactNumberView is force-unwrapped, so this branch requires the view to be
                // initialised before any click reaches it.
                InvoiceUtil.dialPhoneNumber(
                    it, contactNumber = it.contactNumberView!!.text.toString()
                )
            }
            9 -> (target as DocumentsFragment).let { fragment ->
                val intent = Intent(fragment.requireActivity(), BaseListActivity::class.java)
                intent.putExtra("selection", "companyID=?")
                intent.putExtra(
                    "selectionArgs", arrayOf(DensityUtils.getCompanyId())
                )
                intent.putExtra("orderby", "createdtime DESC")
                intent.putExtra("entity", 348)
                intent.putExtra("title", R.string.all_files)
                intent.putExtra(
                    "emptytext", fragment.getString(R.string.inbox_docs_empty)
                )
                intent.putExtra("fromdashboard", false)
                intent.putExtra("document_max_count", 1)
                // The picked file comes back through filePickerLauncher, which is registered on
                // the fragment.
                fragment.filePickerLauncher.launch(intent)
            }
            10 -> (target as SerialNumberSelectionFragment).let {
                // DialogClickHandler variant 2 handles the confirmation for this fragment.
                it.mActivity.showExitConfirmationDialog(
                    DialogClickHandler(2, (target as SerialNumberSelectionFragment))
                )
            }
            11 -> (target as RobotoRegularEditText).also {
                // Moves the cursor to the end of the current text before focusing; a null text
                // gives position 0.
                it.setSelection(it.text?.length ?: 0)
                it.requestFocus()
            }
            12 -> (target as CardCreationSheet).also {
                // The empty bundle is posted on the parent manager before dismiss runs, so the key
                // alone signals that the sheet was dismissed.
                it.parentFragmentManager.setFragmentResult("is_card_creation_bottom_sheet_dismissed",
                    bundleOf())
                it.dismiss()
            }
            13 -> (target as BraintreeSetupFragment).let { fragment ->
                var isFormValid = false

                if (fragment.binding?.merchantIdEdittext?.text.isNullOrEmpty()) {
                    fragment.binding?.merchantIdEdittext?.error = fragment.getString(R.string.zb_enter_merchant_id)
                    fragment.binding?.merchantIdEdittext?.requestFocus()
                } else if (fragment.binding?.publicKeyEdittext?.text.isNullOrEmpty()) {
                    fragment.binding?.publicKeyEdittext?.error = fragment.getString(R.string.zb_enter_public_id)
                    fragment.binding?.publicKeyEdittext?.requestFocus()
                } else if (fragment.binding?.privateKeyEdittext?.text.isNullOrEmpty()) {
                    fragment.binding?.privateKeyEdittext?.error = fragment.getString(R.string.zb_enter_public_id)
                    fragment.binding?.privateKeyEdittext?.requestFocus()
                } else if ((fragment.binding?.currencySpinner?.selectedItemPosition ?: 0) == 0) {
                    val tv = AlertDialog.Builder(fragment.mActivity).setMessage(fragment.getString(R.string.zohoinvoice_android_select_a_currency) ?: "").create()
                    tv.setButton(DialogInterface.BUTTON_POSITIVE, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        tv.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                } else if (fragment.binding?.encryptionKeyEdittext?.text.isNullOrEmpty()) {
                    fragment.binding?.encryptionKeyEdittext?.error =
                        fragment.getString(R.string.zb_client_secret_encryption_key)
                    fragment.binding?.encryptionKeyEdittext?.requestFocus()
                } else {
                    isFormValid = true
                }

                if (isFormValid) {
                    // Config fields are written only after validation passes, and only when both
                    // the presenter and its config exist.
                    fragment.presenter?.config?.identifier = fragment.binding?.merchantIdEdittext?.text.toString()
                    fragment.presenter?.config?.gatewayName = "braintree"
                    fragment.presenter?.config?.additionalField3 = fragment.binding?.encryptionKeyEdittext?.text.toString()
                    val currencyPosition = fragment.binding?.currencySpinner?.selectedItemPosition ?: 0
                    val currencies = fragment.presenter?.settings?.brainTreeCurrencies
                    // The spinner has a leading entry that is not in currencies, so position p
                    // maps to currencies[p - 1]; for example, position 3 picks index 2.
                    if (currencies != null && currencyPosition != 0) {
                        fragment.presenter?.config?.currencyId =
                            currencies[currencyPosition - 1].currency_id
                    }
                }

                if (isFormValid) {
                    // The two key fields go through setPasswordField rather than config, under the
                    // names password_field1 and password_field2.
                    fragment.setPasswordField(
                        fragment.binding?.publicKeyEdittext?.text.toString(), "password_field1"
                    )
                    fragment.setPasswordField(
                        fragment.binding?.privateKeyEdittext?.text.toString(), "password_field2"
                    )
                }
            }
            // Checking the switch in code fires any OnCheckedChangeListener attached to it, just
            // as a tap would.
            14 -> (target as PlanDetailsFragment).binding?.switchButton?.isChecked = true
            else -> (target as ZFCameraViewManagerActivity).let { activity ->
                val resultIntent = Intent()
                // Returns the collected attachments with RESULT_OK and finishes, so the launching
                // screen receives them in its activity result.
                resultIntent.putExtra("multiple_attachments", activity.attachments)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }
    }
}
