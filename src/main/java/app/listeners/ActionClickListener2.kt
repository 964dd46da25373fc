/*
 * Sends a view click to the branch chosen by the action code fixed at construction. Most branches
 * call a single method of the target. A few do their own work: building a bottom sheet or alert
 * dialog, launching a maps intent, or validating a payment gateway form and choosing its deposit
 * account. The listener holds no state besides the target and the action, so one instance can
 * serve repeated clicks.
 */
package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import checkout.ui.RetailCheckoutFragment
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.common.GstinLookup
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.handler.dialog.ExchangeRateDialog
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contact.GstinLookupCallback
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import app.payment.RecordPaymentFragment
import analytics.ModuleNavigator
import app.authorize.setup.ChooserFragment
import app.documents.AttachmentsFragment
import dashboard.BusinessDashboardFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import ui.bottomsheet.BluetoothPermissionFragment
import mileage.MileageSpoofBottomSheet
import app.dialogs.BottomSheetDialogHost

/**
 * Routes one click to a per-action handler. The target must be the type that action casts it to,
 * or the cast throws ClassCastException. Any action outside 0–17 treats the target as a
 * BottomSheetDialogHost and dismisses it.
 * Kind 2 was Stripe CardBrandView's own click (the library keeps its own); nothing in the app builds
 * this class with it, so it is dropped.
 */
@Suppress("FunctionName", "PrivatePropertyName")
class ActionClickListener2(val target: Any, val action: Int) :
    View.OnClickListener {

    /**
     * Only actions 0, 5, 7 and 10 use the clicked view, either to anchor what is shown or to tell
     * which button was pressed.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as TaxSettingsFragment).showInfoDialog(view)
            1 -> {
                target as RetailCheckoutFragment
                target.showPaymentConfirmation("Loyalty")
            }
            3 -> {
                target as ZFMileageGPS
                // The tracking event is sent on every click, before the sheet is built.
                TrackingUtils.trackEvent(
                    "on_spoof_banner_clicked",
                    "MILEAGE_TRACKING_GPS"
                )
                val bundle = Bundle()
                bundle.putString(
                    "action",
                    "BLOCK_SPOOFING"
                )
                // The arguments bundle is attached before show, since a fragment's arguments must
                // be set before it is added to a fragment manager.
                MileageSpoofBottomSheet()
                    .also { it.arguments = bundle }
                    .show(
                        target.supportFragmentManager,
                        "mileage_spoof_bottom_sheet"
                    )
            }
            4 -> {
                target as WhatsappBusinessShareBottomSheet
                val mActivity = target.mActivity
                val alert = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.zohoinvoice_android_wb_add_contact_person_info)).create()
                // Only a positive OK button is added, and its click goes to a new
                // ButtonClickListener.
                alert.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    alert.show()
                } catch (badTokenExc: WindowManager.BadTokenException) {
                    // The activity window is no longer valid; the dialog is skipped.
                }
            }
            5 -> {
                target as ListCursorAdapter
                ListCursorAdapter.showWarningTooltip(target, view)
            }
            6 -> {
                target as ContactCreateFragment
                target.hideKeyboardIfShown()
                // The GSTIN text is trimmed before lookup; a missing binding or field yields null,
                // which is still passed to fetchGstinDetails.
                target.contactBindings?.gstinEditText?.text?.toString()?.trim().also { gstin ->
                    GstinLookup(target.mActivity, true).also {
                        // The callback is set before the fetch starts, so the lookup already has a
                        // listener when it delivers its result.
                        it.listener = GstinLookupCallback(target)
                    }.fetchGstinDetails(gstin)
                }
            }
            7 -> {
                target as ContactOtherDetailsFragment
                try {
                    val address: String
                    // The shipping address is used only when the view is one of the two shipping
                    // buttons. Any other view, including one that matches no button (as when the
                    // binding is null), falls back to billing. For example,
                    // shippingAddressLocation picks the shipping address.
                    if (view != target.binding?.addressLayout?.billingAddressDirection && view != target.binding?.addressLayout?.billingAddressLocation
                        && (view == target.binding?.addressLayout?.shippingAddressDirection || view == target.binding?.addressLayout?.shippingAddressLocation)
                    ) {
                        address =
                            InvoiceUtil.formatAddress(target.mPresenter.contactDetails?.shipping_address)
                    } else {
                        address =
                            InvoiceUtil.formatAddress(target.mPresenter.contactDetails?.billing_address)
                    }
                    // Direction buttons build a maps directions URL that starts from My+location.
                    // Location buttons build a geo query URI, so billingAddressLocation gives the
                    // geo prefix followed by the formatted billing address.
                    val navigation: String = if (view == target.binding?.addressLayout?.billingAddressDirection || view == target.binding?.addressLayout?.shippingAddressDirection) {
                        "http://maps.google.com/maps?saddr=My+location&daddr="
                    } else {
                        "geo:0,0?q="
                    }

                    val navigationIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(navigation + address)
                    )
                    // If no activity can handle the intent, startActivity throws and the catch
                    // below shows a toast. The tracking call after it then never runs, so only
                    // successful launches are tracked.
                    target.startActivity(navigationIntent)

                    // A view that matches none of the four buttons is tracked as
                    // billing_address_location, in line with the billing fallback above.
                    val itemName = when (view) {
                        target.binding?.addressLayout?.billingAddressDirection -> "billing_address_direction"
                        target.binding?.addressLayout?.billingAddressLocation -> "billing_address_location"
                        target.binding?.addressLayout?.shippingAddressDirection -> "shipping_address_direction"
                        target.binding?.addressLayout?.shippingAddressLocation -> "shipping_address_location"
                        else -> "billing_address_location"
                    }
                    TrackingUtils.trackEvent(itemName, "open_maps_app")
                } catch (e: Exception) {
                    e.message
                    // Any exception in the block, from address formatting through the intent
                    // launch, ends here with a long toast.
                    Toast.makeText(
                        target.mActivity, target.getString(R.string.no_map_application_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            8 -> {
                target as ExpenseFragment
                target.onMarkupInfoClick()
            }
            9 -> {
                target as BaseTransactionsFragment
                target.openTaxOverride()
            }
            10 -> {
                target as AddLineItemFragment
                target.showPriceRangeWarning(view)
            }
            11 -> {
                target as CreateProjectActivity
                target.showExitConfirmationDialog(target.exitConfirmationCallback)
            }
            12 -> {
                target as SerialNumberSelectionFragment
                target.showTrackingDetails(null, null)
            }
            13 -> {
                target as RecordPaymentFragment
                // A missing payment record or exchange rate is passed to the dialog as an empty
                // string.
                ExchangeRateDialog.showExchangeRateDialog(target.mActivity,target.mPresenter.paymentDetails?.exchangeRate ?: "", target.mPresenter.currencyCode, false)
                // The target is assigned as listener right after the dialog is shown. Because
                // listener is read through ExchangeRateDialog itself rather than an instance, one
                // value is shared, and the last assignment applies to later dialogs too.
                ExchangeRateDialog.listener = target
            }
            14 -> {
                target as BusinessDashboardFragment
                // With GST configured, the user is sent to the eway_bills module. Otherwise a
                // non-cancelable dialog with the GST configuration title is shown and no
                // navigation happens.
                if (PreferenceUtil.isGstConfigured(target.mActivity))
                    ModuleNavigator.navigateToModule(
                        null,
                        "eway_bills",
                        target
                    )
                else {
                    DialogHelper.createNonCancelableDialog(
                        R.string.zohoinvoice_android_common_ok,
                        target.mActivity, null,
                        target.getString(R.string.bankbiz_gst_configuration),
                        target.getString(R.string.bankbiz_register_gst_to_access_eway_bills_tryagain)
                    )
                        .show()
                }
            }
            15 -> {
                target as ChooserFragment
                // Fields are checked in the order short code, consumer key, consumer secret, pass
                // key. The first empty one gets an error and focus and ends the chain, so at most
                // one error shows per click. A check fails only when the binding exists and the
                // text is empty. Whitespace counts as filled, and a null binding fails no check.
                var isValidated = true
                val nullableBinding = target.binding
                val shortCode = nullableBinding?.businessShortCode?.text?.toString()
                if (nullableBinding?.let { shortCode != null && shortCode.isEmpty() } == true) {
                    isValidated = false
                    nullableBinding.businessShortCode.error =
                        target.getString(R.string.zb_enter_business_short_code)
                    nullableBinding.businessShortCode.requestFocus()
                } else {
                    val key = nullableBinding?.consumerKey?.text?.toString()
                    if (nullableBinding?.let { key != null && key.isEmpty() } == true) {
                        isValidated = false
                        nullableBinding.consumerKey.error =
                            target.getString(R.string.zb_enter_consumer_key)
                        nullableBinding.consumerKey.requestFocus()
                    } else {
                        val secret = nullableBinding?.consumerSecret?.text?.toString()
                        if (nullableBinding?.let {  secret != null && secret.isEmpty() } == true) {
                            isValidated = false
                            nullableBinding.consumerSecret.error =
                                target.getString(R.string.zb_enter_consumer_secret)
                            nullableBinding.consumerSecret.requestFocus()
                        } else {
                            val passKey = nullableBinding?.passKey?.text?.toString()
                            if (nullableBinding?.let {
                                    passKey != null && passKey.isEmpty()
                                } == true) {
                                isValidated = false
                                nullableBinding.passKey.error =
                                    target.getString(R.string.zb_enter_pass_key)
                                nullableBinding.passKey.requestFocus()
                            } else {
                                // This is reached only when no check failed. It writes the
                                // identifier, gateway name and deposit account into the
                                // presenter's config, if there is one.
                                target.presenter?.config?.apply {
                                    identifier = nullableBinding?.businessShortCode?.text.toString()
                                    gatewayName = "safaricom_mpesa"
                                    // Spinner position 0 leaves the deposit account unchanged. A
                                    // position n above 0 maps to depositToAccounts index n - 1, so
                                    // position 2 picks the second account.
                                    if ((nullableBinding?.depositAccountSpinner?.selectedItemPosition ?: 0) > 0) {
                                        depositToAccountId = (
                                            target.presenter?.settings?.depositToAccounts?.get(
                                                (nullableBinding?.depositAccountSpinner?.selectedItemPosition ?: 1) - 1
                                            )?.account_id
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Password fields are stored only after the whole chain passed, in the order
                // consumer key, consumer secret, pass key.
                if (isValidated) {
                    target.setPasswordField(nullableBinding?.consumerKey?.text.toString(),
                        "password_field1")
                    target.setPasswordField(nullableBinding?.consumerSecret?.text.toString(),
                        "password_field2")
                    target.setPasswordField(nullableBinding?.passKey?.text.toString(),
                        "password_field3")
                }
            }
            16 -> {
                target as BluetoothPermissionFragment
                // The back press goes through the activity's dispatcher, so any registered back
                // callbacks run before the default back action.
                target.mActivity.onBackPressedDispatcher.onBackPressed()

            }
            17 -> {
                target as AttachmentsFragment
                // The selection is cleared only when an attachment exists at the current position;
                // a null list or null entry leaves it as is.
                val details = target.attachments?.get(target.currentPosition())
                if (details != null) {
                    target.updateSelection(false)
                }
            }
            else -> (target as BottomSheetDialogHost).dismiss()
        }
    }
}
