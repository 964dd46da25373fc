/*
 * Routes a click to one of many unrelated screens. The actionType fixed at construction picks a
 * branch, and that branch casts target to the type it expects and calls into it. Values 0 through
 * 20 each have their own branch, and every other value, negative ones included, falls to the
 * ActivityBackHandler branch. The listener keeps no state beyond its two constructor values, so
 * one instance can serve repeated clicks. A target whose type does not match its actionType makes
 * the cast throw ClassCastException at click time.
 */
package app.listeners

import android.content.Context
import android.net.Uri
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.widget.Toast
import androidx.compose.foundation.SwitchingAction
import androidx.drawerlayout.widget.DrawerLayout
import tormeTor.cashTransaction.ui.screen.CashTransactionDetailsFragment
import checkout.ui.RetailCheckoutFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.apptics.crash.PopupClickListener
import com.zoho.apptics.crash.PopupDismissListener
import com.zoho.erp.retail.R
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.PermissionHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.AddressPickerHelper
import com.zoho.invoice.modules.transactions.common.create.handlers.ItcEligibilityClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.ErrorDisplayBottomSheetFragment
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import dashboard.BusinessDashboardFragment
import app.authorize.setup.ChooserFragment
import app.authorize.setup.PaymentGatewayFragment2
import taxcategory.TaxCategoryInfoBottomSheet
import ui.progress.RevenueRecognitionFragment
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import playstore.PlayStoreLink
import taxgroup.ActivityBackHandler

/**
 * Click listener shared by several screens; [actionType] selects the action run on [target].
 */
class ClickActionListener(val target: Any, val actionType: Int) : View.OnClickListener {

    /**
     * Each branch reads target afresh on every click. Nothing is cached between clicks, so a click
     * acts on the target's current bindings, templates and preferences.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> (target as TaxSettingsFragment).showInfoDialog(v)
            1 -> (target as CashTransactionDetailsFragment).closeScreen()
            2 -> (target as RetailCheckoutFragment).showErrorDialog(R.string.zb_loyalty_apply_alert_message)
            3 -> {
                val fragment = target as ZFMileageGPS
                // initViews runs before the tracking state is set, and both calls go to the same
                // ZFMileageGPS instance.
                fragment.initViews()
                fragment.setTrackingState(17)
            }
            4 -> {
                val sheet = target as WhatsappBusinessShareBottomSheet
                val templates = sheet.templates
                // A null or empty template list never opens the picker. The user gets a message
                // dialog with an empty title and an OK button instead.
                if (!templates.isNullOrEmpty()) {
                    sheet.showSpinnerSheet("template")
                } else {
                    DialogUtils.showMessageDialog(sheet.mActivity, "", sheet.getString(R.string.zb_msg_template_empty_error), R.string.zohoinvoice_android_common_ok, null, true)
                }
            }
            5 -> {
                // The container and the arrow come from the same optional binding chain. If any
                // level of that chain is null, null is passed on to toggleArrow.
                val cl =
                    (target as ContactOtherDetailsFragment).binding?.verificationBinding?.verificationContainer
                val image =
                    (target as ContactOtherDetailsFragment).binding?.verificationBinding?.verificationArrow
                FabAnimationUtil.toggleArrow(
                    cl,
                    image,
                    ((target as ContactOtherDetailsFragment).mActivity)
                )
            }
            6 -> (target as RequestRejectContactBottomSheet).dismissHandler.dismiss()
            7 -> (target as ItemDetailsFragment).updateEditMode(false)
            8 -> (target as ExpenseFragment).handleBackNavigation()
            9 -> {
                val fragment = target as SettingsFragment
                // This only shows a confirmation with reset and cancel buttons. What happens on
                // either choice is up to the PopupClickListener and PopupDismissListener passed
                // in.
                DialogUtils.showAlertDialogWithResIds(
                    fragment.mActivity,
                    fragment.getString(R.string.zohoinvoice_sdk_reset_title),
                    fragment.getString(R.string.zohoinvoice_sdk_reset_integration_confirmation),
                    R.string.zb_timesheet_reset,
                    R.string.zohoinvoice_android_common_cancel,
                    PopupClickListener(1),
                    PopupDismissListener(1)
                )
            }
            10 -> {
                // Builds and shows an ITC eligibility bottom sheet for the line item fragment. The
                // helper gets the current status text and reports back to the fragment, which is
                // set as its listener.
                val activity = (target as AddLineItemFragment).mActivity
                val binding = (target as AddLineItemFragment).binding
                val helper = AddressPickerHelper(activity, binding?.itcStatusText?.text?.toString())
                helper.listener = target as AddLineItemFragment
                val sharedPreference = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                // Any theme value other than bankbiz_theme gives the grey transparent style, and
                // so does the default used when the key is absent.
                val themeStyle = when (sharedPreference.getString("app_theme", "grey_theme")) {
                    "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
                    else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                }
                val bottomSheetDialog = BottomSheetDialog(activity, themeStyle)
                bottomSheetDialog.setOnShowListener(
                    BottomSheetShowListener(
                        bottomSheetDialog,
                        activity
                    )
                )
                // The view is inflated with a null parent, and the sheet becomes its container
                // through setContentView below.
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.itc_eligibility_layout, null)
                view?.findViewById<TextView>(R.id.title)?.text =
                    activity.getString(R.string.zohoinvoice_android_common_itc)
                view?.findViewById<TextView>(R.id.save)?.text =
                    activity.getString(R.string.zohoinvoice_android_common_done)
                val eligibleItc = view?.findViewById<RadioButton>(R.id.itc_eligible)
                val ineligibleOthers = view?.findViewById<RadioButton>(R.id.ineligibe_others)
                val ineligibleSection17 =
                    view?.findViewById<RadioButton>(R.id.ineligible_as_per_section_17)
                val version = PreferenceUtil.getVersion(activity)
                // Only the India version relabels the "others" radio and makes the section 17
                // radio visible. In other versions that radio keeps the visibility the layout
                // gives it.
                if (version == Version.india) {
                    ineligibleOthers?.text = activity.getString(R.string.zb_ineligible)
                    ineligibleSection17?.visibility = View.VISIBLE
                }
                // Preselects the radio whose label equals the current status text, and the first
                // matching label wins. For example, text equal to eligible_for_itc checks only
                // eligibleItc. Both ineligible_others and zb_ineligible map to ineligibleOthers. A
                // null or unmatched text leaves all three radios unchecked.
                when (binding?.itcStatusText?.text?.toString()) {
                    activity.getString(R.string.eligible_for_itc) -> eligibleItc?.isChecked = true
                    activity.getString(R.string.ineligible_as_per_section_17) -> ineligibleSection17?.isChecked =
                        true
                    activity.getString(R.string.ineligible_others), activity.getString(R.string.zb_ineligible) -> ineligibleOthers?.isChecked =
                        true
                }
                // Save hands the three radios, the helper, the version and the dialog to
                // ItcEligibilityClickListener, so the choice is handled there and not in this
                // listener.
                view?.findViewById<TextView>(R.id.save)?.setOnClickListener(
                    ItcEligibilityClickListener(
                        eligibleItc, helper, ineligibleSection17, ineligibleOthers, version, bottomSheetDialog
                    )
                )
                // The content is set before show, so the sheet has its view when it appears.
                bottomSheetDialog.setContentView(view)
                bottomSheetDialog.show()
            }
            11 -> (target as ErrorDisplayBottomSheetFragment).dismiss()
            12 -> {
                val fragment = (target as SignatureBottomSheet)
                // The editor opens only when storage permission is already held. Otherwise the
                // permission dialog is shown and the editor is not opened on this click.
                if (PermissionHelper.hasStoragePermission(fragment.mActivity)) {
                    fragment.openSignatureEditor()
                } else {
                    PermissionHelper.showPermissionDialogForFragment(0, fragment)
                }
            }
            13 -> {
                val activity = (target) as MileageOptionsActivity
                // The switching action is wrapped in runIfNotDemo, so the activity decides whether
                // it runs.
                activity.runIfNotDemo { SwitchingAction(activity, 15).invoke() }
            }

            14 -> {
                val sheet = target as TaxCategoryInfoBottomSheet
                sheet.dismiss()
            }

            15 -> {
                val context = (target as PlayStoreLink).context
                val uri = Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")
                // If starting the activity throws, for example when nothing can handle the view
                // intent, a long toast is shown instead.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, R.string.installer_not_found, Toast.LENGTH_LONG).show()
                }
            }
            16 -> (target as RevenueRecognitionFragment).onViewClicked(v)
            17 ->{
                val alert =target as AlertDialog
                alert.dismiss()
            }
            18-> {
                // Both the drawer layout and the nav view must exist in the activity's layout. The
                // !! makes a missing one throw NullPointerException.
                val dashboardFragment= target as BusinessDashboardFragment
                (dashboardFragment).mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer((dashboardFragment).mActivity.findViewById(R.id.nav_view)!!)
            }
            // After the cast in the first argument, target is smart-cast to ChooserFragment. That
            // lets the second argument call getString on it.
            19-> PaymentGatewayFragment2.showDeleteConfirmation(target as ChooserFragment,
                target.getString(R.string.zb_delete_pg_confirmation_text)
            )
            20-> {
                // The paper size is assigned before the two refresh calls. Both refreshes run on
                // every click, even when the size already had this value.
                val paymentFragment= target as PrinterConfigurationBottomSheetFragment
                paymentFragment.paperSize = 2
                paymentFragment.updatePaperSizeViews()
                paymentFragment.updateFetchDevicesVisibility()
            }
            else -> (target as ActivityBackHandler).mActivity.showExitConfirmationDialog(
                (target as ActivityBackHandler).exitMessage
            )
        }
    }
}
