/*
 * Turns one View.OnClickListener class into many click handlers: each instance holds a target
 * object and an integer kind, and onClick casts the target to the class that kind expects and
 * calls into it. Most branches only forward to the target, for example finishing an activity,
 * saving a line item, or opening a dialog or another module. A few first build data from the
 * target's presenter or helper, such as the exchange-rate dialog inputs, a clipboard copy or
 * auto-complete props. Kind 13 is the only branch whose target is a plain function, and the second
 * constructor sets it up.
 */
package app.listeners

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.authorize.setup.PaymentGatewaySetupFragment
import com.zoho.accounts.zohoaccounts.ProfileCropActivity
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.dialog.ExchangeRateDialog
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import dashboard.BusinessDashboardFragment
import databinding.ToggleLayoutBinding
import app.authorize.setup.PaymentGatewayFragment2
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import ui.progress.RevenueRecognitionFragment
import analytics.ModuleNavigator
import dorneLio.ui.fragment.DorneLioFragment

/**
 * Dispatches on type, and each type expects one exact target class. A mismatched target throws
 * ClassCastException. Any type not listed falls to the last branch, which expects a
 * DorneLioFragment.
 * Kind 1 was Material MaterialDatePicker's own confirm-button click (the library keeps its own);
 * nothing in the app builds this class with it, so it is dropped.
 */
class ActionClickListener5 : View.OnClickListener {

    /**
     * Object the click acts on. Its real class must match what the branch for type expects,
     * because each branch casts it with as.
     */
    val target: Any

    /**
     * Picks the branch in onClick. It is a val, so it stays fixed for the listener's lifetime.
     */
    val type: Int

    /**
     * General constructor: the caller pairs the target with its kind, and nothing checks that they
     * match until the click happens.
     */
    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Wraps a three-argument callback as kind 13, so a click invokes it with fixed arguments
     * instead of calling into a fragment or activity.
     */
    constructor(function: (String, Boolean, String) -> Unit) {
        this.type = 13
        this.target = function
    }

    /**
     * No branch uses the View argument; only type and target decide what happens, and the default
     * branch presses back through the DorneLioFragment activity's OnBackPressedDispatcher.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val taxSettingsFragment = target as TaxSettingsFragment
                // Kind 0 hands the fragment to a static helper on its own class rather than
                // calling an instance method.
                TaxSettingsFragment.onFilingStartDateClick(taxSettingsFragment)
            }
            2 -> {
                val activity = target as ProfileCropActivity
                // The activity's own starting intent is returned with RESULT_CANCELED before
                // finishing, so a caller waiting for a result receives a cancel.
                activity.setResult(Activity.RESULT_CANCELED, activity.intent)
                activity.finish()
            }
            3 -> {
                val mileageGPS = target as ZFMileageGPS
                // Kind 3 reuses the activity's own back handling rather than finishing it
                // directly.
                mileageGPS.onBackPressed()
            }
            4 -> {
                val listFragment = target as ListFragment
                // Select-all asks the list presenter to load every item id from the database, then
                // records the select-all event under multi_selection_action.
                listFragment.mListPresenter.getAllListItemIdsFromDb()
                TrackingUtils.trackEvent("on_select_all_click", "multi_selection_action")
            }
            5 -> {
                val contactOtherDetailsFragment = target as ContactOtherDetailsFragment
                val contactDetails1 = contactOtherDetailsFragment.mPresenter.contactDetails
                // Looks up the primary entry for the mobile number key; if contact details are not
                // loaded or no entry is found, the click does nothing.
                val contactPerson1 = contactDetails1?.getPrimaryDetails(AppConstants.mobileNumberKey)
                if (contactPerson1 != null) {
                    contactOtherDetailsFragment.onPhoneClick(contactPerson1)
                }
            }
            6 -> {
                val settingsFragment = target as SettingsFragment
                val bundle = androidx.compose.foundation.contextmenu.t.a("paymentGatewayName", "stripe")
                // Opens the payment_gateway_details module using the settings fragment's activity,
                // and passes the fragment's own activity result launcher along.
                ModuleNavigator.launchModuleActivity(settingsFragment.mActivity, "payment_gateway_details", bundle, activityResultlauncher = settingsFragment.startActivityLauncher)
            }
            7 -> {
                val baseTransactionsFragment = target as BaseTransactionsFragment
                val mActivity = baseTransactionsFragment.mActivity
                val details = baseTransactionsFragment.dataHelper.details
                // An empty string is passed when the transaction details are not loaded yet;
                // otherwise the stored rate is turned into text.
                val exchangeRate = if (details != null) details.exchange_rate.toString() else ""
                val currencyCode = baseTransactionsFragment.getCurrencyCode()
                // Starts as true and can only become false inside the price book check below.
                var preferredTaxTreatment = true
                val binding = baseTransactionsFragment.reverseChargeBinding
                // 0 is View.VISIBLE, so the price book is consulted only when the reverse charge
                // binding exists and its price book layout is shown.
                if (binding != null && binding.priceBookLayout.visibility == 0) {
                    if (StringUtils.isNotEmpty(baseTransactionsFragment.dataHelper.details?.pricebook_id)) {
                        // Finds the selected price book in the helper's list by id; with no list
                        // or no match, item is null.
                        val item = baseTransactionsFragment.dataHelper.getPriceBooks()?.find { it.pricebook_id == baseTransactionsFragment.dataHelper.details?.pricebook_id }
                        val pricebookType = item?.pricebook_type
                        val currencyId = item?.currency_id
                        // Example: a fixed_percentage price book gives true in any currency, while
                        // another kind priced in a currency other than the base currency gives
                        // false.
                        preferredTaxTreatment = pricebookType == "fixed_percentage" || currencyId == PreferenceUtil.getBaseCurrencyId(baseTransactionsFragment.mActivity)
                    }
                }
                ExchangeRateDialog.showExchangeRateDialog(mActivity, exchangeRate, currencyCode, preferredTaxTreatment)
                // listener is a shared static field on ExchangeRateDialog, so each click points it
                // at this fragment and replaces any earlier one.
                ExchangeRateDialog.listener = baseTransactionsFragment
            }
            8 -> {
                val addLineItemFragment = target as AddLineItemFragment
                addLineItemFragment.saveLineItem(false)
            }
            9 -> {
                val otherDetailsFragment = target as OtherDetailsFragment
                val mActivity = otherDetailsFragment.mActivity
                // A missing details object, e-invoice block or uuid all fall back to an empty
                // string, which is still copied and still followed by the toast.
                val uuid = otherDetailsFragment.presenter.details?.einvoice_details?.uuid ?: ""
                (mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, uuid))
                Toast.makeText(mActivity, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
            10 -> {
                val privacySettingsActivity = target as PrivacySettingsActivity
                // Without a BaseAppDelegate instance the whole branch is skipped and no screen
                // opens; with one, the delegate is told of the external start before the passcode
                // screen is launched.
                BaseAppDelegate.instance?.let {
                    it.onExternalActivityStarted()
                    val intent = Intent(privacySettingsActivity, PasscodeSettingsActivity::class.java)
                    intent.putExtra("INTENT_STARTED_FROM", 108)
                    privacySettingsActivity.startActivity(intent)
                }
            }
            11 -> {
                val revenueRecognitionFragment = target as RevenueRecognitionFragment
                val presenter = revenueRecognitionFragment.mPresenter
                // A null account id or name becomes an empty string, so the result can always be
                // built.
                val result = AutoCompleteResult(presenter.deferredRevenueAccountId ?: "", presenter.deferredRevenueAccountName ?: "")
                // A blank id means no account is chosen yet, so the picker opens with no
                // preselection; adding a new account from the picker is turned off.
                val props = AutoCompleteProps(
                    entity = AutoCompleteEntity.LiabilityAccount,
                    selectedResult = if (result.id.isNotBlank()) result else null,
                    title = revenueRecognitionFragment.getString(R.string.bill_select_account),
                    canShowAdd = false
                )
                // The props reach the picker through its fragment arguments under
                // auto_complete_props.
                val bundle = bundleOf(Pair("auto_complete_props", props))
                // Shown on the parent fragment manager with a null tag.
                AutoCompleteFragment().apply {
                    arguments = bundle
                }.show(revenueRecognitionFragment.parentFragmentManager, null)
            }
            12 -> {
                val serialNumberSelectionBottomSheet = target as SerialNumberSelectionBottomSheet
                serialNumberSelectionBottomSheet.saveSelection(false)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Boolean, String) -> Unit
                // The arguments are fixed: serial_numbers, false and an empty string; their
                // meaning is left to the callback.
                callback.invoke("serial_numbers", false, "")
            }
            14 -> {
                val dashboardFragment = target as BusinessDashboardFragment
                // Mode 0 is Context.MODE_PRIVATE. A missing flag reads as false, so the
                // feature-enable path runs.
                if (dashboardFragment.mActivity.getSharedPreferences("ServicePrefs", 0).getBoolean("is_raltatra_enabled", false)) {
                    // When the flag is set, the click goes straight to the delivery_challan module
                    // with no bundle.
                    ModuleNavigator.navigateToModule(null, "delivery_challan", dashboardFragment)
                } else {
                    dashboardFragment.setProgressVisible(true)
                    dashboardFragment.enableServiceFeature("delivery_challan")
                }
            }
            15 -> {
                val setupFragment = target as PaymentGatewaySetupFragment
                // Kind 15 shows the delete confirmation through a static helper on
                // PaymentGatewayFragment2, passing the setup fragment and the localized prompt.
                PaymentGatewayFragment2.showDeleteConfirmation(setupFragment, setupFragment.getString(R.string.zb_delete_pg_confirmation_text))
            }
            16 -> {
                val toggleButton = (target as ToggleLayoutBinding).toggleCheckbox
                // Flips the checkbox state; setting isChecked like this also notifies any
                // checked-change listener attached to the checkbox.
                toggleButton.isChecked = !toggleButton.isChecked
            }
            17 -> {
                val bottomSheet = target as PrinterConfigurationBottomSheetFragment
                // The connection type is set first so that the connection views and the fetch
                // button both update from "wifi".
                bottomSheet.connectionType = "wifi"
                bottomSheet.updateConnectionTypeViews()
                bottomSheet.updateFetchDevicesVisibility()
            }
            else -> {
                (target as DorneLioFragment).mActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
