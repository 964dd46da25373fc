/*
 * Turns a click into one screen-specific action: it casts the held target to the type that kind
 * stands for and calls into it. Branches open date pickers, bottom sheets or dialogs, request a
 * permission, navigate, toggle a radio button, or check and save payment gateway settings. Nothing
 * is stored between clicks; each click reads only target, kind and the target's current state. The
 * target and kind given at construction must match, because each branch casts with "as" and a
 * wrong pairing throws ClassCastException when the click happens.
 */
package app.listeners2

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.constants.AppConstants

import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.PermissionHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioButton
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.ui.AddDataTypeCustomField
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.ItemsPreferencesActivity
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.util.DemoModeState

import androidx.compose.foundation.text.contextmenu.internal.a_2

import dashboard.BusinessDashboardFragment
import analytics.ModuleNavigator
import app.authorize.setup.TwoCheckoutSetupFragment
import stripe.setup.StripeSetupFragment
import ui.exchange.RefundDatePickerCallback
import ui.exchange.RefundFragment
import item.ui.screen.RetailItemListFragment
import viewholder.ViewHolderWrapper

// One listener class shared by many screens; [kind] selects which screen's click is handled.
class ScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view v is never read; kind alone picks the branch and target supplies the
     * receiver.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as StatementDialogFragment
                // The picker is given the fragment's date text view, and the helper's callback
                // slot is set right after, replacing any callback an earlier screen put there.
                DatePickerHelper.showDatePicker(fragment.binding?.currentDateLayout?.dateText, fragment.mActivity)
                DatePickerHelper.callback = fragment
            }
            1 -> PermissionHelper.requestPermission(5, target as ZFMileageGPS)
            2 -> {
                val fragment = target as ListFragment
                // Opens whatever entity the list presenter holds at click time, not a value
                // captured when the listener was built.
                fragment.openEntity(fragment.mListPresenter.entity)
            }
            3 -> (target as ListMoreActionsFragment).onActionClicked()
            4 -> (target as TelriFenFragment).dismiss()
            5 -> {
                val fragment = target as SettingsFragment
                // The action is passed as a lambda, so it runs only if runOrShowDemoSignup chooses
                // to invoke it.
                fragment.runOrShowDemoSignup { a_2(fragment, 8).invoke() }
            }
            6 -> {
                val fragment = target as OrganizationProfileFragment
                val bundle = Bundle()
                bundle.putString("title", fragment.getString(R.string.zohoinvoice_android_organization_business_type))
                // Each business type becomes a spinner entry with the type code as id and its name
                // as text; a null code or name becomes an empty string.
                val businessTypes = fragment.mPresenter.businessType?.list?.map { details ->
                    CommonSpinnerObj().apply {
                        id = details.businessType ?: ""
                        primaryText = details.businessTypeName ?: ""
                    }
                }
                // The list goes in as Serializable under the shared data key, so the bottom sheet
                // reads it back from its arguments.
                bundle.putSerializable(AppConstants.dataKey, businessTypes as ArrayList<CommonSpinnerObj>)
                bundle.putString("entity", "business_type")
                bundle.putBoolean("selection_by_id", true)
                val bottomSheet = CommonSpinnerBottomSheet(null)
                bottomSheet.arguments = bundle
                // The sheet is shown on the parent fragment manager, not the fragment's child
                // manager.
                bottomSheet.show(fragment.parentFragmentManager, "common_spinner_bottomsheet")
            }
            7 -> {
                val activity = target as AddDataTypeCustomField
                // The dialog starts at the activity's stored year, month and dayOfMonth and
                // reports through its dateSetListener; it is stored on the activity before the
                // buttons are added.
                val dialog = DatePickerDialog(activity, activity.dateSetListener, activity.year, activity.month, activity.dayOfMonth)
                activity.datePickerDialog = dialog
                // The dialog itself receives the button clicks.
                dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.zohoinvoice_android_common_ok),
                    activity.datePickerDialog
                )
                activity.datePickerDialog?.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    activity.getString(R.string.zohoinvoice_android_common_cancel),
                    activity.datePickerDialog
                )
                activity.datePickerDialog?.show()
            }
            8 -> {
                val activity = target as GeneralPreferenceActivity
                // The demo mode flag is read from preferences once and cached.
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode =
                        activity.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
                }
                // The cached flag decides: demo mode shows the signup sheet, otherwise the item
                // preferences screen opens.
                if (DemoModeState.isDemoMode!!) {
                    activity.showDemoSignupSheet()
                } else {
                    activity.startActivity(Intent(activity, ItemsPreferencesActivity::class.java))
                }
            }
            9 -> {
                val fragment = target as RefundFragment
                DatePickerHelper.showDatePicker(fragment.getBinding()?.refundDate, fragment.mActivity)
                // This uses the same shared callback slot as kind 0, but wraps the fragment in
                // RefundDatePickerCallback instead of passing it directly.
                DatePickerHelper.callback = RefundDatePickerCallback(fragment)
            }
            // When barcodeScanner is null the click does nothing.
            10 -> (target as RetailItemListFragment).barcodeScanner?.startScan()
            11 -> (target as ViewHolderWrapper).onViewClicked()
            12 -> {
                val button = target as ExpenseRadioButton
                (button.parent as? ExpenseRadioGroup)?.selectButton(button)
            }
            13 -> ModuleNavigator.navigateToModule(null, "vendors", target as BusinessDashboardFragment)
            14 -> (target as TwoCheckoutSetupFragment).apply {
                // Each empty field sets an error, takes focus and returns from onClick, so the
                // name is checked before the second field and nothing is saved after the first
                // failure.
                binding?.nameInput?.text?.takeIf { it.isEmpty() }?.let {
                    binding?.nameInput?.error = getString(R.string.zb_enter_account_id)
                    binding?.nameInput?.requestFocus()
                    return
                }
                binding?.quantityInput?.text?.takeIf { it.isEmpty() }?.let {
                    binding?.quantityInput?.error = getString(R.string.zb_enter_secret_word)
                    binding?.quantityInput?.requestFocus()
                    return
                }
                // The identifier, gateway name and account are written only when the presenter and
                // its config both exist.
                presenter?.config?.let { config ->
                    config.identifier = binding?.nameInput?.text.toString()
                    config.gatewayName = "2checkout"

                    // Position 0 of the spinner holds no account.
                    val position = binding?.unitSpinner?.selectedItemPosition ?: 0
                    presenter?.settings?.depositToAccounts?.let { accounts ->
                        if (position != 0) {
                            // Spinner positions are one ahead of the account list: position 3
                            // picks accounts[2], and position 0 leaves depositToAccountId
                            // unchanged.
                            config.depositToAccountId = accounts[position - 1].account_id
                        }
                    }

                }
                // This runs even when gatewayConfig is absent; then only the entered secret word is
                // sent.
                setPasswordField(binding?.quantityInput?.text.toString(), "password_field1")
            }
            else -> (target as StripeSetupFragment).saveSettings()
        }
    }
}
