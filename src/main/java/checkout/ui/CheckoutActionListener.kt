/*
 * Handles a click by running one of eighteen actions, chosen by the actionId given at
 * construction, and casts the stored target to the type that action needs. Most branches call one
 * method on that target. The filter list, the sales-return tooltip and the privacy settings
 * branches instead do their work inline with the target's own fields. Any id outside 0 to 16 falls
 * to the Bluetooth-permission branch. Whoever creates the listener must pair the target type with
 * the id, because a mismatch makes the cast throw ClassCastException when the view is clicked.
 */
package checkout.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.constants.AppConstants
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import cart.viewmodel.BalloonViewHelper
import com.zoho.accounts.zohoaccounts.CloseAccountDialogFragment
import com.zoho.apptics.common.AppticsSettings
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.modules.common.details.email.DialogActionListener
import com.zoho.invoice.modules.common.list.FilterListFragment
import com.zoho.invoice.modules.common.list.ListHelper
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayListFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.SalesReturnItemMappingFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DialogHelper
import dashboard.BusinessDashboardFragment
import analytics.ModuleNavigator
import app.authorize.setup.ChooserDialog
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import ui.bottomsheet.BluetoothPermissionFragment

/**
 * The target is held as Any so one class can serve many screens, and its type is not checked until
 * onClick casts it.
 */
class CheckoutActionListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                (target as RetailCheckoutFragment).removePayment(paymentMode = "Loyalty")
            }
            1 -> {
                CloseAccountDialogFragment.dismissDialog(target as CloseAccountDialogFragment)
            }
            2 -> {
                (target as ZFMileageGPS).startTracking()
            }
            3 -> {
                (target as WhatsappBusinessShareBottomSheet).dismiss()
            }
            4 -> {
                (target as FilterListFragment).apply {
                    // view.id is used as an index into filters, and getOrNull gives null when the
                    // index is out of range or filters is null. With a null filter the else branch
                    // below runs and, if selectedFilter is non-null, stores an empty key with a
                    // bare "&customview_id=".
                    val filter = filters?.getOrNull(view.id)
                    // A filter with a non-empty value is stored as (key, value), and one without a
                    // value is stored as a custom view with its id behind the "&customview_id="
                    // prefix. Example: key "k" and value "v", while selectedFilter.second is "w",
                    // give ("k", "v").
                    if (!filter?.value.isNullOrEmpty()) {
                        if (filter?.value != selectedFilter?.second) {
                            selectedFilter = Pair(filter?.key ?: "", filter?.value ?: "")
                        }
                    } else if (filter?.customview_id != selectedFilter?.second) {
                        selectedFilter = Pair(filter?.key ?: "", "&customview_id=" + (filter?.customview_id ?: ""))
                    }

                    // buildFilterParams gets only the pair's second half, or an empty string when
                    // nothing is selected.
                    ListHelper.buildFilterParams(entity, selectedFilter?.second ?: "")
                    // The whole pair is published to the parent fragment manager under the
                    // "_list_fragment" request key, so a listener registered for that key receives
                    // it, and only then is the sheet dismissed.
                    parentFragmentManager.setFragmentResult("_list_fragment", bundleOf(AppConstants.filterByKey to selectedFilter))
                    dismiss()
                }
            }
            5 -> {
                (target as PaymentGatewayListFragment).handleActionClick()
            }
            6 -> {
                (target as BaseTransactionsFragment).openTaxOverride()
            }
            7 -> {
                (target as SalesReturnItemMappingFragment).run {
                    // The tooltip spans the full available width and wraps its height, shows white
                    // text on black with 4dp padding, corners and arrow and a 5dp horizontal
                    // margin, and is built fresh on every click.
                    val builder = Balloon.Builder(mActivity)
                    builder.setWidthRatio(1.0f)
                    builder.setHeight(BalloonSizeSpec.WRAP)
                    builder.setText(getString(R.string.zb_previously_credited_info))
                    builder.setPaddingResource(R.dimen.zf_size_4dp)
                    builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
                    builder.setTextSize(15.0f)
                    builder.setArrowSizeResource(R.dimen.zf_size_4dp)
                    builder.setBackgroundColorResource(R.color.black)
                    builder.setFocusable(false)
                    builder.setTextColorResource(R.color.white)
                    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    builder.setTextGravity(8388611)
                    builder.setMarginHorizontalResource(R.dimen.zf_size_5dp)
                    // The clicked view is the anchor, and with ALIGN_ANCHOR the arrow points at
                    // whichever icon was tapped.
                    BalloonViewHelper.showBalloon(view, builder.build())
                }
            }
            8 -> {
                (target as AddLineItemFragment).saveLineItem(false)
            }
            9 -> {
                (target as CreateManualJournalsActivity).setAttachmentOverlayVisible(false)
            }
            10 -> {
                (target as AlertDialog).dismiss()
            }
            11 -> {
                (target as PrivacySettingsActivity).run {
                    // Both switches are read at click time, and a null binding counts as unchecked
                    // because of the == true comparisons.
                    val isDiagnosticsAllowed = binding?.settingsSendUserDetailsSwitch?.isChecked == true
                    val editor = getSharedPreferences("UserPrefs", 0).edit()
                    // The diagnostics flag is written under a key ending in TrackingUtils' current
                    // user id, and it is written again below into mPrefs under a key ending in
                    // mZUID.
                    editor.putBoolean("user_diagnostic_details_permission" + TrackingUtils.getCurrentUserId(this), isDiagnosticsAllowed)
                    // apply() makes the new value visible at once to later reads of the same
                    // SharedPreferences, while the disk write happens in the background.
                    editor.apply()
                    AppticsSettings.setTrackingState(TrackingUtils.getTrackingState(this))
                    // With a null binding the value passed here is null rather than false.
                    putPreferenceValue(mPrefs, "user_diagnostic_details_permission$mZUID", binding?.settingsSendUserDetailsSwitch?.isChecked)
                    // Anonymous sending stays on if either switch is checked, and only having both
                    // off disables it.
                    if (binding?.settingsSendUserDetailsSwitch?.isChecked == true || binding?.settingsSendCrashDetailsSwitch?.isChecked == true) {
                        enableSendAnonymous()
                    } else {
                        disableSendAnonymous()
                    }
                    // The app delegate is notified last, after every preference is written, and
                    // the call is skipped when no instance exists.
                    BaseAppDelegate.instance?.onPrivacySettingsChanged()
                }
            }
            12 -> {
                (target as SerialNumberSelectionFragment).showTrackingDetails(null, null)
            }
            13 -> {
                (target as ItemCreateFragment).saveItem(false)
            }
            14 -> {
                val activity = target as VendorFundTransferActivity
                // The confirmation dialog's buttons are handled by a DialogActionListener built
                // with this activity and id 3.
                DialogHelper.createConfirmationDialog(activity, DialogActionListener(activity, 3)).show()
            }
            15 -> {
                ModuleNavigator.navigateToModule(null, "invoices", target as BusinessDashboardFragment)
            }
            16 -> {
                (target as ChooserDialog).dismiss()
            }
            else -> {
                val permissionHandler = (target as BluetoothPermissionFragment).permissionHandler
                // The system location-source settings screen is opened with the permission
                // handler's activity as the context.
                permissionHandler.activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
        }
    }
}
