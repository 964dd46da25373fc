/*
 * Routes one View.OnClickListener to one of many screen-specific click actions. The constructor
 * pairs a target object with an integer actionId, both fixed for the life of the instance, so each
 * instance serves one button. onClick switches on that id, casts target to the screen class the
 * branch expects and works through that screen's binding, presenter or activity. No other state is
 * kept here, and every branch returns as soon as its work is done.
 */
package checkout.ui

import app.dialog.ButtonClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import cart.ui.RetailCartFragment
import cart.viewmodel.BalloonViewHelper
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.EmptyDialogClickListener
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.RevenueRecognitionUtil
import app.constants.AppConstants
import dashboard.BusinessDashboardFragment
import app.adapter.BaseListFragment
import item.ui.screen.RetailItemListFragment
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet
import app.authorize.setup.PaytabsSetupFragment
import ui.progress.RevenueRecognitionFragment
import ui.progress.RevenueRecognitionPresenter
import ui.PrinterSetupActivity
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import analytics.ModuleNavigator
import analytics.PrintTemplateHelper
import dorneLio.ui.fragment.DorneLioFragment

/**
 * Shared click listener; [actionId] selects which screen action runs on [target].
 */
class ViewClickDispatcher(
  @JvmField val target: Any,
  @JvmField val actionId: Int
) : View.OnClickListener {

  /**
   * Each branch casts target to the type its actionId expects, so a mismatched pair throws
   * ClassCastException on click. Any id outside 0 to 16 falls through to the Wi-Fi printer branch.
   * Id 1 was the date picker library's own input-mode toggle merged into this class; nothing in
   * the app builds it.
   */
  override fun onClick(view: View) {
    when (actionId) {
      0 ->  {
        val fragment = target as RetailCheckoutFragment
        // If the field refuses focus, the branch ends without the fallback, because the let block
        // still yields Unit rather than null. Only a null binding or a null field reaches the run
        // block, which raises the keyboard for whatever view already has focus, or does nothing
        // when no view has focus.
        fragment.binding?.inputField?.let {
          if (it.requestFocus()) {
            val imm = fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
          }
        } ?: run {
          val currentFocus = fragment.mActivity.getCurrentFocus()
          if (currentFocus != null) {
            val imm = fragment.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
          }
        }
        return
      }
      2 -> {
        val activity = target as ZFMileageGPS
        activity.exportDiagnostics()
        return
      }
      3 -> {
        EmailTransactionActivity.handleViewClick(target as EmailTransactionActivity, view)
        return
      }
      4 -> {
        val fragment = target as ContactOtherDetailsFragment
        // The click is ignored unless both the contact details and their primary phone entry are
        // non-null.
        val contactDetails = fragment.mPresenter.contactDetails
        if (contactDetails != null) {
          val phoneDetails = contactDetails.getPrimaryDetails(AppConstants.phoneNumberKey)
          if (phoneDetails != null) {
            fragment.onPhoneClick(phoneDetails)
          }
        }
        return
      }
      5 -> {
        val fragment = target as SettingsFragment
        // The sign-up dialog is not shown directly; it is handed to runOrShowDemoSignup as a
        // callback.
        fragment.runOrShowDemoSignup(fun() {
          fragment.signUpNotifyDialog.show()
        })
        return
      }
      6 -> {
        (target as OrganizationProfileFragment).handleProfileClick()
        return
      }
      7 -> {
        val fragment = target as AddLineItemFragment
        val builder = Balloon.Builder(fragment.mActivity)
        val presenter = fragment.mPresenter
        // The tooltip text is formatted with the TDS label read from the presenter's shared
        // preferences.
        builder.setText(fragment.getString(R.string.indirect_tds_info, AppUtils.getTdsLabel(presenter.mSharedPreference)))
        builder.setPadding(10)
        builder.setArrowSize(5)
        builder.setPadding(7)
        builder.setCornerRadius(7.0f)
        builder.setMaxWidth(275)
        builder.setTextLineSpacing(1.2f)
        builder.setTextSize(13.0f)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        // Binding the balloon to the fragment's view lifecycle owner lets the library dismiss it
        // when that view is destroyed.
        builder.setLifecycleOwner(fragment.viewLifecycleOwner)
        BalloonViewHelper.showBalloon(view, builder.build())
        return
      }
      8 -> {
        val activity = target as MileageOptionsActivity
        activity.finishAndReturnToExpenses()
        return
      }
      9 -> {
        val activity = target as PrivacySettingsActivity
        // The settings coupler is notified with 3 before the close-account confirmation is built.
        PrivacySettingsActivity.SettingsCoupler.notifyDefault(
          activity.mSettingsCoupler,
          3
        )
        val message = activity.getString(R.string.zf_close_account_dialog_description)
        val listener = activity.settingsListener
        val alertDialog = AlertDialog.Builder(activity, R.style.CustomDialogTheme)
          .setTitle(R.string.zf_close_account)
          .setMessage(message)
          .create()
        // -1 and -2 are DialogInterface's positive and negative button ids. Only Proceed goes to
        // the activity's settings listener, and Cancel gets an empty listener.
        alertDialog.setButton(-1, activity.getString(R.string.proceed), listener)
        alertDialog.setButton(-2, activity.getString(R.string.zohoinvoice_android_common_cancel), EmptyDialogClickListener())
        alertDialog.show()
        return
      }
      10 -> {
        val fragment = target as RevenueRecognitionFragment
        // value stays null when the binding is missing or the type text is blank, and
        // resolveRecognitionType then receives null.
        var value: String? = null
        fragment.binding?.let {
          val text = it.recognitionTypeText.text
          text?.toString()?.let {
            value = if (it.isBlank()) null else RevenueRecognitionUtil.getRecognitionTypeKey(fragment.mActivity, it)
          }
        }
        val presenter = fragment.mPresenter
        presenter.recognitionType = RevenueRecognitionUtil.resolveRecognitionType(presenter.mSharedPreference, value)
        // The rule name is kept only for types other than manual and exclude, and is cleared to
        // null for those two.
        presenter.recognitionRuleName = if (presenter.recognitionType != "manual" && presenter.recognitionType != "exclude") fragment.binding?.ruleNameText?.text?.toString() else null
        // This runs after the type and the rule name are assigned, so it sees the values just
        // written.
        presenter.recognitionRuleId = presenter.computeRecognitionRuleId()
        val presenter2 = fragment.mPresenter
        // Dates are copied from the date fields only for time-based recognition outside
        // subscriptions and recurring invoices; every other case stores empty strings.
        if (presenter2.recognitionType == "time" && presenter2.entity != "subscription" && presenter2.entity != "recurring_invoices") {
          presenter2.startDate = fragment.binding?.startDateLayout?.dateText?.text.toString()
          presenter2.endDate = fragment.binding?.endDateLayout?.dateText?.text.toString()
        } else {
          presenter2.startDate = ""
          presenter2.endDate = ""
        }
        val presenter3 = fragment.mPresenter
        // The displayed dropdown text is mapped back to a key by using the label array together
        // with its formatted counterpart. Any type other than time, or allocation turned off,
        // leaves allocationMethod null.
        if (presenter3.recognitionType == "time" && presenter3.isAllocationEnabled()) {
          val presenter4 = fragment.mPresenter
          val labels = fragment.resources.getStringArray(R.array.allocation_methods)
          val labelsFormatted = fragment.resources.getStringArray(R.array.alloaction_methods_formatted)
          val text = fragment.binding?.allocationMethodText?.text?.toString()
          presenter4.allocationMethod = RevenueRecognitionPresenter.getAllocationMethodKey(labels, labelsFormatted, text)
        } else {
          presenter3.allocationMethod = null
        }
        val presenter5 = fragment.mPresenter
        // Exclude drops any deferred revenue account that was chosen.
        if (presenter5.recognitionType == "exclude") {
          presenter5.deferredRevenueAccountId = null
          presenter5.deferredRevenueAccountName = null
        }
        val presenter6 = fragment.mPresenter
        // A fresh bundle replaces the previous result on each click, so no keys are left over from
        // an earlier type.
        presenter6.resultBundle = bundleOf()
        val v = presenter6.computeRecognitionRuleId()
        presenter6.resultBundle.putString("recognitionRuleId", v)
        presenter6.resultBundle.putString("recognitionRuleName", presenter6.recognitionRuleName)
        presenter6.resultBundle.putString("recognitionType", presenter6.recognitionType)
        when (presenter6.recognitionType) {
          "time" -> {
            // Dates are converted from the user's configured date format to the standard form
            // before they are sent.
            presenter6.resultBundle.putString("startDate", DateUtil.convertToStandardDate(presenter6.startDate ?: "", AppUtils.getDateFormat(presenter6.mSharedPreference)))
            presenter6.resultBundle.putString("endDate", DateUtil.convertToStandardDate(presenter6.endDate ?: "", AppUtils.getDateFormat(presenter6.mSharedPreference)))
            presenter6.resultBundle.putString("allocationMethod", presenter6.allocationMethod)
            presenter6.resultBundle.putString("deferredRevenueAccountId", presenter6.deferredRevenueAccountId)
            presenter6.resultBundle.putString("deferredRevenueAccountName", presenter6.deferredRevenueAccountName)
          }
          "manual" -> {
            if (presenter6.recognitionType == "manual") {
              // For manual, allocation becomes "distributed" when allocation is enabled. It does
              // not come from the dropdown, which the earlier step already set to null for
              // non-time types.
              presenter6.allocationMethod = if (presenter6.isAllocationEnabled()) "distributed" else null
            }
            presenter6.resultBundle.putString("startDate", "")
            presenter6.resultBundle.putString("endDate", "")
            presenter6.resultBundle.putString("allocationMethod", presenter6.allocationMethod)
            presenter6.resultBundle.putString("deferredRevenueAccountId", presenter6.deferredRevenueAccountId)
            presenter6.resultBundle.putString("deferredRevenueAccountName", presenter6.deferredRevenueAccountName)
          }
          else -> {
            presenter6.resultBundle.putString("startDate", "")
            presenter6.resultBundle.putString("endDate", "")
            presenter6.resultBundle.putString("allocationMethod", null)
            presenter6.resultBundle.putString("deferredRevenueAccountId", null)
            presenter6.resultBundle.putString("deferredRevenueAccountName", null)
          }
        }
        // The receiving fragment must listen on exactly this request key. The sheet is dismissed
        // only after the result has been posted.
        fragment.setFragmentResult("revenueRecogntionBottomSheet", presenter6.resultBundle)
        fragment.dismiss()
        return
      }
      11 -> {
        val fragment = target as SerialNumberSelectionBottomSheet
        // This branch selects all. Each restricted serial that is not already in serialNumbers or
        // in the initial selection is appended. For example, with initial [A], serialNumbers [B]
        // and restricted [A, B, C], only C is added. A null initial list counts as empty, and a
        // null restricted list adds nothing.
        val selectedMap = fragment.initialSerialNumbers ?: ArrayList()
        fragment.restrictedSerialNumbers?.let {
          it.forEach {
            if (!(fragment.serialNumbers.contains(it) || selectedMap.contains(it))) {
              fragment.serialNumbers.add(it)
            }
          }
        }
        // The tracked event name depends on whether the sheet is in returnable mode.
        if (fragment.restrictedSerialMode == "returnable") {
          TrackingUtils.trackEvent("returnable_serial_number_list_select_all_click", "serial_numbers")
        } else {
          TrackingUtils.trackEvent("picked_serial_number_list_select_all_click", "serial_numbers")
        }
        fragment.saveSelection(true)
        return
      }
      12 -> {
        val fragment = target as RetailItemListFragment
        // The cart is added on top of the list rather than replacing it, under the same tag it is
        // pushed to the back stack with, so Back returns to the list.
        fragment.mActivity.hideKeyboard()
        fragment.parentFragmentManager.beginTransaction()
          .add(R.id.container, RetailCartFragment(), "retail_cart_fragment")
          .addToBackStack("retail_cart_fragment")
          .commit()
        return
      }
      13 -> {
        // Opens the invoices module with an empty bundle and 68, exactly as given.
        ModuleNavigator.launchModuleActivity(target as BusinessDashboardFragment, "invoices", Bundle(), 68)
        return
      }
      14 -> {
        val fragment = target as PaytabsSetupFragment
        var shouldContinue = true
        // The checks run in order: profile id, then server key, then country. The first failure
        // focuses the field or shows an alert, and blocks both save steps below. With a null
        // binding, both isEmpty checks are false and the spinner position defaults to 0, so the
        // country alert is shown.
        if (fragment.binding?.profileIdInput?.text?.isEmpty() == true) {
          fragment.binding?.profileIdInput?.requestFocus()
          fragment.binding?.profileIdInput?.error = fragment.getString(R.string.zb_enter_profile_id)
          shouldContinue = false
        } else if (fragment.binding?.serverKeyInput?.text?.isEmpty() == true) {
          fragment.binding?.serverKeyInput?.requestFocus()
          fragment.binding?.serverKeyInput?.error = fragment.getString(R.string.zb_enter_server_key)
          shouldContinue = false
        } else if ((fragment.binding?.countrySpinner?.selectedItemPosition ?: 0) == 0) {
          val alertDialog = AlertDialog.Builder(fragment.mActivity).setMessage(fragment.getString(R.string.select_country) ?: "").create()
          alertDialog.setButton(-1, fragment.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
          // BadTokenException is swallowed so a window that is no longer valid does not crash the
          // click. The form still stays unsaved.
          try {
            alertDialog.show()
          } catch (exception: WindowManager.BadTokenException) {
          }
          shouldContinue = false
        }
        if (shouldContinue) {
          fragment.presenter?.config?.let { holder ->
            holder.identifier = fragment.binding?.profileIdInput?.text.toString()
            holder.gatewayName = fragment.presenter?.gatewayName
            // Spinner positions are one ahead of the country list because index 0 is the prompt.
            // For example, position 3 reads paytabs2Countries[2].
            val selectedItemPosition = fragment.binding?.countrySpinner?.selectedItemPosition ?: 1
            val countries = fragment.presenter?.settings?.paytabs2Countries
            holder.additionalField1 = countries?.get(selectedItemPosition - 1)?.country_code
            holder.setAdditionalField5()
          }
        }
        if (shouldContinue) {
          // The server key does not go on the config holder; it is passed separately through
          // setPasswordField under "password_field1".
          fragment.setPasswordField(fragment.binding?.serverKeyInput?.text.toString(), "password_field1")
        }
        return
      }
      15 -> {
        val fragment = target as PrinterConfigurationBottomSheetFragment
        // A Wi-Fi connection only tracks the event. Every other connection type also stores a
        // paper size before it opens setup.
        if (fragment.connectionType == "wifi") {
          TrackingUtils.trackEvent("wifi", "printer_connection_type")
        } else {
          val paperSize = fragment.paperSize
          val isValidPaperSize = paperSize in listOf(2, 3, 4)
          // Any size other than 2, 3 or 4 is saved as 2; for example, a paperSize of 5 is stored
          // as 2.
          val finalPaperSize = if (isValidPaperSize) paperSize else 2
          // Mode 0 is Context.MODE_PRIVATE. The outer apply() commits the edit asynchronously.
          fragment.mActivity.getSharedPreferences("ServicePrefs", 0)
            .edit().apply {
              putInt("printer_paper_size", finalPaperSize)
            }.apply()
          // The template helper's initialized flag is cleared after the new size is written.
          PrintTemplateHelper.initialized = false
          // A null or blank connection type is tracked as bluetooth.
          val tracker = if (fragment.connectionType.isNullOrBlank()) {
            "bluetooth"
          } else {
            fragment.connectionType ?: "bluetooth"
          }
          val properties = hashMapOf("template_inch" to finalPaperSize.toString())
          TrackingUtils.trackEventWithProperties(tracker, "printer_connection_type", properties)
        }
        // The same bluetooth default is used for the intent extra, so PrinterSetupActivity always
        // receives a non-blank type.
        val connectionType = fragment.connectionType?.takeIf { it.isNotBlank() } ?: "bluetooth"
        val intent = Intent(fragment.mActivity, PrinterSetupActivity::class.java)
        intent.putExtra("type", connectionType)
        fragment.mActivity.startActivity(intent)
        fragment.dismiss()
        return
      }
      16 -> {
        val fragment = target as BaseListFragment
        // Reloads the local data with an empty query, then clears the search box.
        fragment.queryLocalData("")
        fragment.binding?.searchInput?.setText("")
        return
      }
      else -> {
        (target as DorneLioFragment).startDiscovery(true)
        return
      }
    }
  }
}
