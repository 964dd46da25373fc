/*
 * Routes a view click to one of twenty behaviours, picked by the kind number fixed at construction
 * and applied to the target object supplied with it. Every branch first casts target to the one
 * type that branch expects, so a kind paired with the wrong target throws ClassCastException on
 * the first click. Branches open screens, dismiss sheets, show warning dialogs, toggle
 * serial-number selection or open a month-year picker. The listener keeps no state of its own
 * between clicks and reads and writes everything through the target. Kinds 0 to 18 are listed, and
 * any other value falls to dismissing a bottom sheet dialog.
 */
package app.listeners

import app.dialog.ButtonClickListener
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.authorize.setup.PaytmSetupFragment
import analytics.ModuleNavigator
import app.ui.suppliers.PreferencesSupplier
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.launcher.OrganizationErrorMessageActivity
import com.zoho.invoice.model.items.dorveDex.SerialNumberDetails
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.contact.details.DialogClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3SwitchWithLabel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.modules.transactions.taxoverride.TaxOverrideBottomSheetFragment
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.ui.preferences.ContactPreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import dashboard.BusinessDashboardFragment
import exchangerate.ExchangeRateEditorBottomSheet
import cards.CardCreationSheet
import navigation.ActivityLauncher
import aldavik.ui.SerialNumberViewHolder
import storagelocation.SerialNumberStorageUtil
import ui.exchange.RefundFragment
import java.util.Calendar

/** Click listener whose behaviour is chosen by [kind] and applied to [target]. */
class SwitchedClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as TaxSettingsFragment
                // Calls the fragment class's handler and passes the fragment itself as the
                // receiver.
                TaxSettingsFragment.onRegisteredDateClick(fragment)
            }
            1 -> {
                val activity = target as OrganizationErrorMessageActivity
                val intent = Intent(activity, GSFragmentActivity::class.java)
                intent.putExtra("get_org_list", true)
                // The new-task flag combined with finishAffinity starts the organisation picker
                // and finishes this activity and every activity beneath it in the task that shares
                // its affinity, so Back does not return to the error screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
            }
            2 -> {
                val fragment = target as ListFragment
                val mActivity = fragment.mActivity
                // The analytics event is sent on each tap, before the voice screen is launched.
                TrackingUtils.trackEvent("voice_fab_clicked", "voice_input")
                val mode = VoiceInputLaunchMode.CREATE_INVOICE
                val intent = Intent(mActivity, VoiceInputActivity::class.java)
                intent.putExtra("voice_input_launch_mode", mode.encodedValue())
                intent.putExtra("voice_input_fresh_session", false)
                // The launch goes through ActivityLauncher with the fragment's activity as
                // context, rather than through the fragment's own startActivity.
                ActivityLauncher.launch(mActivity, intent)
            }
            3 -> {
                val fragment = target as AddContactPersonBottomSheetFragment
                fragment.dismiss()
            }
            4 -> {
                val fragment = target as ContactOtherDetailsFragment
                val binding = fragment.binding
                // Both views come through a nullable binding, so when the fragment has no binding,
                // toggleArrow receives null for both.
                val contactCustomFieldLinearLayout = binding?.customFieldsLayout
                val textView = binding?.customFieldsArrow
                val mActivity = fragment.mActivity
                FabAnimationUtil.toggleArrow(contactCustomFieldLinearLayout, textView, mActivity)
            }
            5 -> {
                val fragment = target as ExpenseFragment
                val it = fragment.itemizedHelper
                // The click does nothing when the fragment has no itemized helper.
                if (it != null) {
                    it.handleClick()
                }
            }
            6 -> {
                val fragment = target as SettingsFragment
                val mActivity = fragment.mActivity
                // Navigates with the unmap_register key and no extra argument, using the
                // fragment's activity as context.
                ModuleNavigator.navigateToModule(null, "unmap_register", mActivity)
            }
            7 -> {
                val fragment = target as BaseTransactionsFragment
                // Only the four GCC versions and the UK react to the click; every other version
                // ignores it.
                when (fragment.presenter.version) {
                    Version.uae, Version.saudiarabia, Version.bahrain, Version.oman -> {
                        val mActivity = fragment.mActivity
                        // All GCC versions get the same fixed info message, with a single OK
                        // button.
                        val dialog = AlertDialog.Builder(mActivity).setMessage(mActivity.getString(R.string.non_gcc_supply_info)).create()
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        // show() can throw BadTokenException when the activity window is no longer
                        // valid; catching it keeps the click from crashing, and the dialog is
                        // simply not shown.
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    }
                    Version.uk -> {
                        // For the UK a warning appears only when the presenter says one is due.
                        // The message is chosen first by the transaction's tax treatment, then by
                        // Northern Ireland supply and goods, and then by the contact's treatment
                        // unless ignoreContactTaxTreatment is set.
                        if (fragment.presenter.shouldShowVatWarning()) {
                            val transactionDetails = fragment.presenter.transactionDetails
                            val transactionTaxTreatment = transactionDetails?.tax_treatment
                            val errorMessage: String
                            // Example: transaction treatment eu_vat_registered, a supply outside
                            // Northern Ireland, and a contact that is not ignored and is also
                            // eu_vat_registered give the registered-to-overseas warning. A
                            // Northern Ireland supply that contains goods gives the NI warning
                            // instead.
                            if (transactionTaxTreatment == "eu_vat_registered") {
                                if (fragment.presenter.isNorthernIrelandSupply()) {
                                    val detaildeTails = fragment.presenter.transactionDetails
                                    // isGoodsAvailable is compared with true, so a null result
                                    // counts as no goods and picks the services-only NI text.
                                    if (detaildeTails != null && detaildeTails.isGoodsAvailable() == true) {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni)
                                    } else {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni_service_lineitems_alone)
                                    }
                                } else if (!fragment.presenter.ignoreContactTaxTreatment) {
                                    val contactDetails = fragment.presenter.contactDetails
                                    if (contactDetails?.getTax_treatment() == "eu_vat_registered") {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_to_overseas_warning)
                                    } else {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_non_ni)
                                    }
                                } else {
                                    errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_non_ni)
                                }
                            } else if (transactionTaxTreatment == "eu_vat_not_registered") {
                                if (!fragment.presenter.ignoreContactTaxTreatment) {
                                    val contactTaxTreatment = fragment.presenter.contactDetails
                                    if (contactTaxTreatment?.getTax_treatment() == "eu_vat_not_registered") {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_non_reg_to_overseas_warning)
                                    } else {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_non_vat_not_applicable_warning)
                                    }
                                } else {
                                    errorMessage = fragment.getString(R.string.zohoinvoice_eu_non_vat_not_applicable_warning)
                                }
                            } else {
                                val contactDetails = fragment.presenter.contactDetails
                                val contactTaxTreatment = contactDetails?.getTax_treatment()
                                if (contactTaxTreatment == "eu_vat_registered") {
                                    if (fragment.presenter.isNorthernIrelandSupply()) {
                                        val taxDetails = fragment.presenter.transactionDetails
                                        if (taxDetails != null && taxDetails.isGoodsAvailable() == true) {
                                            errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni)
                                        } else {
                                            errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_warning_for_ni_service_lineitems_alone)
                                        }
                                    } else {
                                        errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_reg_to_overseas_warning)
                                    }
                                } else if (contactTaxTreatment == "eu_vat_not_registered") {
                                    errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_non_reg_to_overseas_warning)
                                } else {
                                    errorMessage = fragment.getString(R.string.zohoinvoice_eu_vat_non_reg_to_overseas_warning)
                                }
                            }
                            // Every path above assigns errorMessage exactly once, which the val
                            // declared without a value requires before it is used here.
                            val mActivity = fragment.mActivity
                            val dialog = AlertDialog.Builder(mActivity).setMessage(errorMessage).create()
                            dialog.setButton(AlertDialog.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                            try {
                                dialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            8 -> {
                val fragment = target as OtherDetailsFragment
                val it = fragment.getViewModel()
                // With no view model the click does nothing; otherwise the show_signature event is
                // posted for the view model to handle.
                it?.sendEvent("show_signature", "")
            }
            9 -> {
                val fragment = target as TaxOverrideBottomSheetFragment
                fragment.dismiss()
            }
            10 -> {
                val activity = target as ProjectDetailsActivity
                // The PreferencesSupplier(5) call is wrapped in a lambda and handed to
                // checkForDemoOrgAndProceed, so it is not run directly from this branch.
                activity.checkForDemoOrgAndProceed(true) { PreferencesSupplier(5).invoke() }
            }
            11 -> {
                val activity = target as GeneralPreferenceActivity
                val intent = Intent(activity, ContactPreferencesActivity::class.java)
                activity.startActivity(intent)
            }
            12 -> {
                val fragment = target as RefundFragment
                // The exit confirmation's listener is built with the fragment and kind 4.
                fragment.mActivity.showExitConfirmationDialog(DialogClickListener(fragment, 4))
            }
            13 -> {
                val holder = target as SerialNumberViewHolder
                // A holder with no adapter ignores the click.
                val adapter = holder.adapter ?: return
                // The clicked view's tag must hold SerialNumberDetails; any other tag gives null
                // details and a null serial number.
                val details = view!!.getTag() as? SerialNumberDetails
                val serialNumber = details?.serialnumber
                val selectedSet = adapter.selectedSerials
                val max = adapter.maxCount
                // Selection is blocked only when all of these hold: selection is shown, the module
                // is neither putaways nor moveorders, the listener's count (0 without a listener)
                // has reached maxCount, and the tapped serial is not already selected. Example:
                // maxCount 5 with 5 selected means tapping a new serial shows the limit error,
                // while tapping a selected serial falls through and deselects it.
                if (adapter.showSelection && adapter.module != "putaways" && adapter.module != "moveorders" && (adapter.listener?.getSelectedCount() ?: 0) >= max && (selectedSet == null || !selectedSet.contains(serialNumber))) {
                    val activity = adapter.activity
                    val maxReachedError = activity.getString(R.string.zb_max_number_of_selection_reached_error, max)
                    val dialog = AlertDialog.Builder(activity).setMessage(maxReachedError ?: "").create()
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                } else {
                    // Toggles membership: a selected serial is removed, and an unselected one is
                    // added only when both the serial and the set are non-null. With a null set
                    // nothing changes, but the style and counts below are still refreshed.
                    if (selectedSet != null && selectedSet.contains(serialNumber)) {
                        selectedSet.remove(serialNumber)
                    } else if (serialNumber != null && selectedSet != null) {
                        selectedSet.add(serialNumber)
                    }
                    // Restyles the row's serialnumber view for this serial after the set has
                    // changed. The listener then refreshes its count display and updates
                    // storage-location selection using the same details.
                    adapter.updateItemStyle(view.findViewById(R.id.serialnumber), serialNumber)
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.updateCountDisplay()
                        SerialNumberStorageUtil.updateSelection(listener.isStorageLocationEnabled, listener.storages, details, listener.sourceBinSerialNumbers)
                    }
                }
            }
            14 -> {
                val holder = target as CardCreationSheet
                val itHolder = holder.binding
                val datesArr = (itHolder?.expiryDate?.text).toString()
                // An empty field defaults to the current month and year. Calendar.MONTH is
                // zero-based, so one is added and the result is padded to two digits; month index
                // 3, for example, becomes "04/" followed by the year.
                val datesArrToCheck = if (datesArr.length == 0) {
                    val calender2 = Calendar.getInstance()
                    val currentCalenderYear2 = calender2.get(Calendar.YEAR)
                    val currentMonth2 = calender2.get(Calendar.MONTH) + 1
                    currentMonth2.toString().padStart(2, '0') + "/" + currentCalenderYear2
                } else {
                    datesArr
                }
                // The text must contain a slash. The part before it is taken as the month and the
                // part after it as the year, and a missing second part makes the index lookup
                // throw.
                val currentExpiryDate = datesArrToCheck.split("/")
                val month = currentExpiryDate[0]
                val year2 = currentExpiryDate[1]
                // month3 holds the current year and serves as the picker's lowest year, with
                // maxYear set 32 years later; for a current year Y, the picker allows Y through
                // Y+32.
                val month3 = Calendar.getInstance().get(Calendar.YEAR)
                val maxYear = month3 + 32
                val mActivity = holder.mActivity
                val currentExpiryDateForDatePicker = androidx.camera.camera2.internal.p2_2.f(month, " ", year2)
                // The picked values overwrite the field in the month/year shape that the parsing
                // above expects, so the next click starts the picker from the last choice.
                DialogUtils.showMonthYearPicker(mActivity, currentExpiryDateForDatePicker, month3, maxYear, true, { pickedMonth: Any?, pickedYear: Any? -> holder.binding?.expiryDate?.setText("$pickedMonth/$pickedYear") })
            }
            15 -> {
                val rootView = target as CustomMaterial3SwitchWithLabel
                // Forwards the label click to the switch class's handler, passing the view itself.
                CustomMaterial3SwitchWithLabel.onLabelClick(rootView)
            }
            16 -> {
                val fragment = target as BusinessDashboardFragment
                // Navigates to delivery_challan with the fragment, not its activity, as the
                // navigation context.
                ModuleNavigator.navigateToModule(null, "delivery_challan", fragment)
            }
            17 -> {
                val fragment = target as PaytmSetupFragment
                // Setup logic stays in the fragment; this branch only forwards the click.
                fragment.onSetupClicked()
            }
            18 -> {
                val bottomSheet = target as ExchangeRateEditorBottomSheet
                val supportFragmentManager = bottomSheet.mActivity.supportFragmentManager
                val exchangeRate = bundleOf("exchangeRate" to bottomSheet.exchangeRate)
                // The result is posted under exchangeRateEditor on the activity's fragment manager
                // before the sheet is dismissed. A result listener registered for that key on that
                // same manager receives the current exchangeRate.
                supportFragmentManager.setFragmentResult("exchangeRateEditor", exchangeRate)
                bottomSheet.dismiss()
            }
            else -> {
                // Every kind not listed above, whether negative or above 18, lands here and
                // expects a BottomSheetDialog as its target.
                val fragment = target as com.google.android.material.bottomsheet.BottomSheetDialog
                fragment.dismiss()
            }
        }
    }
}
