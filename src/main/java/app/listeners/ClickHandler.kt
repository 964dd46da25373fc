/*
 * Sends clicks from one View.OnClickListener to about twenty screen-specific actions, choosing the
 * action by the integer kind fixed at construction and casting the untyped target to the class
 * that action expects. Each kind is bound to one target type, so a mismatched pair fails with a
 * cast exception at click time rather than at construction. Most branches delegate to a method on
 * the target, while a few build request data, bundles or preferences inline before showing a sheet
 * or dialog. No state is kept beyond the two constructor values, so one instance can serve
 * repeated clicks.
 */
package app.listeners

import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.authorize.setup.ChooserDialog
import app.authorize.setup.ChooserFragment
import app.communication.ContactPersonsSelectorBottomSheet
import app.constants.AppConstants
import app.documents.AttachmentsFragment
import com.zoho.accounts.zohoaccounts.PrivacyPolicyDialogFragment
import com.zoho.apptics.common.AppticsSettings
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.settings.template.SignatureDiscardListener
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment
import dashboard.BusinessDashboardFragment
import app.contactselect.CommunicationSelector
import promotion.PromotionBottomSheetFragment
import taxcategory.TaxCategoryInfoBottomSheet
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import ui.progress.RevenueRecognitionFragment

// Shared click listener; kind selects the action performed on target.
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kinds 0 and 8 forward the clicked view non-null asserted, kind 14 passes it as is, kind 4
     * reads its tag, and all other branches ignore it.
     */
    override fun onClick(v: View?) {
        // Any kind outside 0 to 19, negative values included, reaches the final branch and is
        // treated as an attachments progress click.
        when (kind) {
            0 -> {
                (target as TaxSettingsFragment).showInfoDialog(v!!)
            }
            1 -> {
                PrivacyPolicyDialogFragment.confirmAndDismiss(target as PrivacyPolicyDialogFragment)
            }
            2 -> {
                (target as ZFMileageGPS).showDiscardDialog()
            }
            3 -> {
                // Validation runs in order, contact first and then template, so only the first
                // missing field is flagged per click.
                val sheet = target as WhatsappBusinessShareBottomSheet
                val contactIds = sheet.getSelectedContactIdsCsv()
                // A null or blank CSV means no contact person is selected; focus moves to the
                // title view so the error set on it is visible.
                if (contactIds.isNullOrBlank()) {
                    sheet.binding?.run {
                        titleText.requestFocusFromTouch()
                        titleText.error = sheet.getString(R.string.zb_select_contact_person)
                        // Because run is inline, this return leaves onClick entirely, not just the
                        // run block.
                        return
                    }
                } else if (sheet.selectedTemplate?.templateId == null) {
                    sheet.binding?.run {
                        balanceText.requestFocusFromTouch()
                        balanceText.error = sheet.getString(R.string.zb_select_message_template)
                        return
                    }
                }
                // The outer map holds a single form_data entry whose value is the inner string
                // map; null fields become empty strings, so every key is present in the request.
                val jsonObject = java.util.HashMap<String, Any>()
                val dataObject = java.util.HashMap<String, String>()
                dataObject["template_id"] = sheet.selectedTemplate?.templateId ?: ""
                dataObject["notification_type"] = sheet.notificationType ?: ""
                dataObject["contactperson_ids"] = sheet.getSelectedContactIdsCsv() ?: ""
                dataObject["file_name"] = sheet.binding?.nameInput?.text?.toString() ?: ""
                jsonObject["form_data"] = dataObject
                // The request is sent through the sheet's controller with the sheet's entity id
                // and a module path derived from its module.
                sheet.apiController?.sendRequest(
                    664, sheet.entityId ?: "",
                    dataHash = jsonObject, module = APIUtil.getModulePath(sheet.module),
                )
                // Loading is switched on right after the send call, whether or not a controller
                // was present.
                sheet.setLoadingState(true)
            }
            4 -> {
                val sharePathLink = (target as ListFragment)
                // The module name comes from the clicked view's tag, so the caller must tag the
                // view; a null view or tag yields a null module argument.
                val moduleName = v?.tag?.toString()
                val sharePathBundle = bundleOf("module" to moduleName)
                val bottomSheet = PromotionBottomSheetFragment().apply {
                    arguments = sharePathBundle
                }
                // Using the list fragment's child fragment manager ties the sheet's lifecycle to
                // that fragment.
                bottomSheet.show(sharePathLink.childFragmentManager, "")
            }
            5 -> {
                val contactOtherDetailsFragment = target as ContactOtherDetailsFragment
                // Expands or collapses the other-details layout and flips its arrow together,
                // using the fragment's activity.
                FabAnimationUtil.toggleArrow(
                    contactOtherDetailsFragment.binding?.otherDetailsLayout,
                    contactOtherDetailsFragment.binding?.otherDetailsArrow, contactOtherDetailsFragment.mActivity,
                )
            }
            6 -> {
                (target as ExpenseFragment).showDateTooltip()
            }
            7 -> {
                val basePane = target as SettingsFragment
                // The launch is wrapped in runOrShowDemoSignup rather than called directly.
                basePane.runOrShowDemoSignup { basePane.launchTouchDev() }
            }
            8 -> {
                (target as AddLineItemFragment).showInfoDialog(v!!)
            }
            9 -> {
                val altBand = target as SignatureBottomSheet
                // The confirmation dialog has an empty title; the SignatureDiscardListener wraps
                // the sheet so a chosen answer can act on it.
                DialogUtils.showAlertDialogWithResIds(
                    altBand.mActivity, "", altBand.mActivity.getString(R.string.zb_signature_discard_info),
                    R.string.zb_leave, R.string.zb_stay, SignatureDiscardListener(altBand), null,
                )
            }
            10 -> {
                val activity = target as MileageOptionsActivity
                // finish is wrapped in runIfNotDemo rather than called directly.
                activity.runIfNotDemo { activity.finish() }
            }
            11 -> {
                (target as TaxCategoryInfoBottomSheet).dismiss()
            }
            12 -> {
                (target as PrivacySettingsActivity).run {
                    // A missing binding counts as unchecked, so the stored flag is false.
                    val flag = binding?.settingsSendCrashDetailsSwitch?.isChecked == true
                    val userPrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
                    // The key is suffixed with the user id from TrackingUtils, so each user keeps
                    // a separate permission.
                    userPrefs.putBoolean("user_crash_details_permission" + TrackingUtils.getZuid(this), flag)
                    userPrefs.apply()
                    // Tracking state is recomputed only after the new permission has been written
                    // and applied.
                    AppticsSettings.setTrackingState(TrackingUtils.getTrackingState(this))
                    // The same permission is also written through putPreferenceValue into mPrefs,
                    // keyed with mZUID; here the switch value is passed as a nullable Boolean.
                    putPreferenceValue(this.mPrefs, "user_crash_details_permission" + this.mZUID, this.binding?.settingsSendCrashDetailsSwitch?.isChecked)
                    // Anonymous sending stays enabled while either switch is on; only both off
                    // disables it.
                    if (this.binding?.settingsSendUserDetailsSwitch?.isChecked == true || this.binding?.settingsSendCrashDetailsSwitch?.isChecked == true) {
                        this.enableSendAnonymous()
                    } else {
                        this.disableSendAnonymous()
                    }
                }
            }
            13 -> {
                (target as GeneralPreferenceActivity).supportFragmentManager.beginTransaction().apply {
                    // Replacing android.R.id.content swaps the whole visible content for a new
                    // preference fragment.
                    replace(android.R.id.content, GeneralPreferenceFragment())
                    // The back stack entry, named after the activity class, lets Back restore the
                    // previous content.
                    addToBackStack(GeneralPreferenceActivity::class.java.name)
                    commit()
                }
            }
            14 -> {
                (target as RevenueRecognitionFragment).onViewClicked(v)
            }
            15 -> {
                (target as ItemCreateFragment).run {
                    var commonSpinnerBottomSheet: CommonSpinnerBottomSheet
                    // Each unit becomes a label of the form code - code_name; for example, code
                    // BOX with name Box gives BOX - Box.
                    val arrayList = presenter.getPackageUnitCodes()
                    val arrayList2 = ArrayList<String>()
                    arrayList?.forEach { pair ->
                        arrayList2.add("${pair.code} - ${pair.code_name}")
                    }
                    var str: String? = null
                    val unitCode: String? = presenter.itemDetails?.package_unit_code
                    // A preselected label is built only when the item has a non-empty package unit
                    // code; otherwise selectedFilter stays null.
                    if (unitCode != null && StringUtils.isNotEmpty(unitCode)) {
                        val str2: String? = presenter.itemDetails?.package_unit_code
                        if (str2 != null) {
                            var codeName: String? = null
                            val iterator = arrayList?.iterator()
                            // Linear scan for the first unit whose code matches the item's code,
                            // stopping at that match, at the end of the list, or at once when the
                            // list is null.
                            while (true) {
                                if (iterator != null && iterator.hasNext()) {
                                    val packageUnitCode = iterator.next()
                                    if (packageUnitCode.code == presenter.itemDetails?.package_unit_code) {
                                        codeName = packageUnitCode.code_name
                                        break
                                    }
                                } else {
                                    break
                                }
                            }
                            // With no match, codeName stays null and string interpolation writes
                            // the text null after the code.
                            str = "$str2 - $codeName"
                        }
                    }
                    val bundle = Bundle().apply {
                        putString("title", getString(R.string.packaging_unit))
                        putStringArrayList(AppConstants.dataKey, arrayList2)
                        putString("selectedFilter", str)
                        putString("entity", "package_unit_codes")
                    }
                    commonSpinnerBottomSheet = CommonSpinnerBottomSheet(null).apply {
                        arguments = bundle
                    }
                    // Shown on the parent fragment manager under a fixed tag.
                    commonSpinnerBottomSheet.show(this@run.parentFragmentManager, "common_spinner_bottomsheet")
                }
            }
            16 -> {
                (target as BusinessDashboardFragment).run {
                    // Hides the floating action menu, passing true as the third argument.
                    FabAnimationUtil.hideFabMenu(mActivity, binding?.fabMenu, true)
                }
            }
            17 -> {
                (target as ChooserFragment).run {
                    // A new chooser dialog is created and shown on the child fragment manager on
                    // every click.
                    ChooserDialog().show(this.childFragmentManager, null)
                }
            }
            18 -> {
                (target as CommunicationSelector).run {
                    val bundle = Bundle().apply {
                        putSerializable(
                            AppConstants.contactPersonKey,
                            this@run.contactPersons?.map {
                                // Each contact person is paired with the associated record that
                                // has the same contact_person_id, or with null when none matches.
                                val contactsAssociated = associatedContacts?.contactPersonsAssociated?.find { person ->
                                    person.contact_person_id == it.contact_person_id
                                }
                                // The mapped selectors are collected into an ArrayList; a null
                                // contactPersons list stores null under the key.
                                createSelector(it, contactsAssociated)
                            }?.toCollection(ArrayList()),
                        )
                        putString("contact_id", transactionId)
                        putBoolean("isAddMode", isEmailModule())
                        putString("module", moduleType)
                    }
                    val dialog = ContactPersonsSelectorBottomSheet().apply {
                        arguments = bundle
                        // With cancelling disabled, the sheet cannot be dismissed by Back or an
                        // outside touch and must close from its own controls.
                        isCancelable = false
                    }
                    dialog.show(fragmentManager, "contact_persons_selector_bottomsheet")
                }
            }
            19 -> {
                (target as PrinterConfigurationBottomSheetFragment).run {
                    // Paper size is set to 3 before the views and device-fetch visibility are
                    // refreshed, so both refreshes read the new value.
                    paperSize = 3
                    updatePaperSizeViews()
                    updateFetchDevicesVisibility()
                }
            }
            else -> {
                (target as AttachmentsFragment).run {
                    // Forwards the fragment's current progress value to the listener, doing
                    // nothing if no listener is set.
                    listener?.onProgressUpdated(progressValue)
                }
            }
        }
    }
}
