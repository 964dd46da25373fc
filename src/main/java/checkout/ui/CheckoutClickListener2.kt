/*
 * Routes a view click to one of many screens, using an integer action id that is fixed when the
 * listener is built. Each id casts the stored target to the one type that branch expects and then
 * calls into it, so pairing an id with a target of another type fails with a ClassCastException at
 * click time. Ids 0 to 16 each have their own branch, and every other id falls through to the
 * gateway form check. The listener keeps no state beyond its two constructor fields, and each
 * click is handled on its own.
 */
package checkout.ui

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.common.list.FilterListFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.contact.details.DialogClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayListFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.util.DemoModeState
import crash.CrashReportHandler
import cards.CardCreationSheet
import app.authorize.setup.GatewayConnectFragment
import location.model.PaymentMethods2
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import app.transaction.irn.AssociateIrnBottomSheet
import item.ui.screen.RetailItemDetailBS
import analytics.ModuleNavigator
import app.listeners3.CreateTransactionFragment

/**
 * Both fields are fixed at construction, so one instance always sends its clicks to the same
 * target and branch, however many times it is clicked.
 */
class CheckoutClickListener2(
    @JvmField val target: Any,
    @JvmField val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any id outside 0 to 16, including negative ones, takes the final branch and is cast to
        // GatewayConnectFragment.
        when (actionId) {
            // Always passes the same payment mode literal, so this listener selects one fixed mode
            // and never reads the clicked view.
            0 -> (target as RetailCheckoutFragment).selectPaymentMode(paymentMode = "zb_credit")

            1 -> {
                val fragment = target as CreateTransactionFragment
                fragment.openUnbilledItems(view)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Unit
                action.invoke()
                // The event is tracked only after the action returns, so an exception from the
                // action means nothing is tracked.
                TrackingUtils.trackEvent("contact_support", "rooted_dialog")
            }

            3 -> {
                (target as GSFragmentActivity).apply {
                    // Every piece of state is written before loading is shown and navigation
                    // starts. SharedPreferences.apply updates memory at once and writes to disk
                    // later.
                    ZIAppDelegate.instance?.domain = ""
                    getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).edit().putBoolean("is_demo_mode", true).apply()
                    DemoModeState.enabled = true
                    // This replaces the default uncaught exception handler for every thread in the
                    // process, not just the current one.
                    Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(ZIAppDelegate.instance))
                    setLoadingVisible(true)
                    goToOrgSelection()
                }
            }

            // Both the activity and the clicked view are passed on, so the handler can tell which
            // view was clicked.
            4 -> EmailTransactionActivity.onEmailClick(target as EmailTransactionActivity, view)

            5 -> {
                val fragment = target as FilterListFragment
                val activity = fragment.requireActivity()
                val inputField = fragment.binding.inputField
                // Without an input field, the keyboard is shown for whatever view currently has focus
                if (inputField == null) {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else if (inputField.requestFocus()) {
                    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                }
                // The sheet expands on every path,
                // even when no keyboard is shown.
                BottomSheetBehavior.from(fragment.binding.root).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            6 -> (target as ContactOtherDetailsFragment).run {
                // The title is empty, and only the delete button has a listener, a
                // DialogClickListener with code 0 that reports back to this fragment. Cancel just
                // closes the dialog.
                DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(com.zoho.erp.retail.R.string.zb_us_delete_form_w9_warning), com.zoho.erp.retail.R.string.zohoinvoice_android_common_delete, com.zoho.erp.retail.R.string.zohoinvoice_android_common_cancel, DialogClickListener(this, 0), null)
            }

            7 -> (target as PaymentGatewayListFragment).reloadList()

            8 -> (target as SettingsFragment).run {
                // Wrapping the intent in a chooser shows the app picker on every share, even if
                // the user has set a default app.
                startActivity(Intent.createChooser(Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra("android.intent.extra.SUBJECT", getString(com.zoho.erp.retail.R.string.share_subject))
                    putExtra("android.intent.extra.TEXT", getString(com.zoho.erp.retail.R.string.share_text_new))
                }, getString(com.zoho.erp.retail.R.string.zohoinvoice_android_common_share_using)))
            }

            9 -> (target as BaseTransactionsFragment).onViewClick(view)

            10 -> {
                val mActivity = (target as AddLineItemFragment).mActivity
                // The alert has only a message and a single positive button. Button id -1 is
                // DialogInterface.BUTTON_POSITIVE.
                val dialog = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(com.zoho.erp.retail.R.string.zb_cost_price_alert_desc)).create()
                dialog.setButton(-1, mActivity.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // show() throws BadTokenException when the window token is gone, so the exception
                // is caught here instead of crashing the click.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity is no longer running, so the alert is skipped
                }
            }

            11 -> {
                val activity = target as CreateManualJournalsActivity
                // The keyboard is hidden before the overlay appears so that it does not cover the
                // attachments.
                activity.hideKeyboard2()
                // The attachments fragment is created only on the first click. Later clicks reuse
                // it and only make the overlay visible again.
                if (activity.attachmentsFragment == null) {
                    activity.setupAttachmentsFragment()
                }
                activity.setAttachmentOverlayVisible(true)
            }

            12 -> (target as AssociateIrnBottomSheet).showDateTimePicker(true)

            13 -> {
                val fragment = target as SerialNumberSelectionFragment
                val message = fragment.getString(com.zoho.erp.retail.R.string.zb_barcode_scan_in_progress)
                // This only shows a short toast saying a scan is in progress. It starts no scan
                // and changes no selection.
                Toast.makeText(fragment.mActivity, message, Toast.LENGTH_SHORT).show()
            }

            14 -> (target as RetailItemDetailBS).viewModel.fetchItemDetail()

            15 -> (target as CardCreationSheet).run {
                // The launcher delivers the result back to this sheet. If entityReference is null,
                // the entity_id extra is put as null.
                launcher.launch(Intent(mActivity, DetailsActivity::class.java).apply {
                    putExtra("entity", "customers")
                    putExtra("entity_id", entityReference?.id)
                })
            }

            16 -> (target as VendorFundTransferActivity).run {
                val bundle = Bundle()
                bundle.putBoolean("is_from_transaction", true)
                bundle.putString("source", "from_vendor_fund_transfer")
                // The bundle tells the vendor module that it was opened from a transaction and
                // names the fund transfer screen as the source.
                ModuleNavigator.launchModuleActivity(this, "vendors", bundle, 32)
            }

            else -> (target as GatewayConnectFragment).apply {
                // Checks run in a fixed order, and the first one that fails stops the handler. Org
                // id, currency and payment option failures show an alert, while text field
                // failures show an inline error and move focus to that field.
                if (binding?.orgIdInput?.text?.length == 0) {
                    val dialog = AlertDialog.Builder(mActivity).setMessage(getString(com.zoho.erp.retail.R.string.zohoinvoice_android_enter_org_id)).create()
                    dialog.setButton(-1, mActivity.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The activity is no longer running, so the alert is skipped
                    }
                    return@apply
                }
                // Position 0 counts as "no currency chosen". A null binding also gives 0 here, so
                // this alert appears when the binding is missing.
                if ((binding?.currencySpinner?.selectedItemPosition ?: 0) == 0) {
                    val dialog = AlertDialog.Builder(mActivity).setMessage(getString(com.zoho.erp.retail.R.string.zohoinvoice_android_select_a_currency)).create()
                    dialog.setButton(-1, mActivity.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The activity is no longer running, so the alert is skipped
                    }
                    return@apply
                }
                // An empty field has length 0 and fails this check. A null binding or field gives
                // null, which is not 0, so the check passes.
                if (binding?.locationIdInput?.text?.length == 0) {
                    binding?.locationIdInput?.error = getString(com.zoho.erp.retail.R.string.zb_forte_location_id_error_message)
                    binding?.locationIdInput?.requestFocus()
                    return@apply
                }
                if (binding?.apiLoginIdInput?.text?.length == 0) {
                    binding?.apiLoginIdInput?.error = getString(com.zoho.erp.retail.R.string.zb_enter_api_login_id)
                    binding?.apiLoginIdInput?.requestFocus()
                    return@apply
                }
                if (binding?.accessIdInput?.text?.length == 0) {
                    binding?.accessIdInput?.error = getString(com.zoho.erp.retail.R.string.zb_forte_access_id_error_message)
                    binding?.accessIdInput?.requestFocus()
                    return@apply
                }
                if (binding?.secureKeyInput?.text?.length == 0) {
                    binding?.secureKeyInput?.error = getString(com.zoho.erp.retail.R.string.zb_secure_key_error_message)
                    binding?.secureKeyInput?.requestFocus()
                    return@apply
                }
                // At least one payment option has to be selected
                if (binding?.bankCheckbox?.isChecked == false && binding?.cardCheckbox?.isChecked == false) {
                    val dialog = AlertDialog.Builder(mActivity).setMessage(getString(com.zoho.erp.retail.R.string.zb_enter_payment_option)).create()
                    dialog.setButton(-1, mActivity.getString(com.zoho.erp.retail.R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The activity is no longer running, so the alert is skipped
                    }
                    return@apply
                }

                // The form values are copied into the config only if a config exists. With a null
                // config nothing is stored here, but the password call below still runs.
                gatewayConfig?.run {
                    identifier = binding?.locationIdInput?.text.toString()
                    additionalField1 = binding?.apiLoginIdInput?.text.toString()
                    additionalField2 = binding?.accessIdInput?.text.toString()
                    additionalField3 = binding?.orgIdInput?.text.toString()
                    gatewayName = "forte"

                    // The spinner's first row is not a currency, so position n maps to
                    // currencies[n - 1]. For example, position 3 selects currencies[2]. Position 0
                    // leaves currencyId unchanged.
                    val currencyIndex = binding?.currencySpinner?.selectedItemPosition ?: 0
                    presenter?.settings?.forteNetCurrencies?.let { currencies ->
                        if (currencyIndex != 0) {
                            currencyId = currencies[currencyIndex - 1].currency_id
                        }
                    }

                    // A new PaymentMethods2 replaces any earlier one, so both flags always reflect
                    // the current checkbox states and keep nothing from before.
                    paymentMethods = PaymentMethods2().apply {
                        card = binding?.cardCheckbox?.isChecked == true
                        isBank = binding?.bankCheckbox?.isChecked == true
                    }
                }

                // The secure key is not written into the config. It goes to setPasswordField under
                // the key password_field1, and this runs whether or not a config was present.
                setPasswordField(binding?.secureKeyInput?.text.toString(), "password_field1")
            }
        }
    }
}
