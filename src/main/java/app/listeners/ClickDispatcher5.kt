/*
 * Routes a click to one of many screens, chosen by the integer kind fixed at construction. The
 * target is stored as Any and cast to the type its kind expects on every click, so a mismatched
 * pair fails with ClassCastException only when clicked. Most kinds delegate to a single method on
 * the target. The longer branches read preferences, build a floating action sub-menu, or choose
 * between a file picker and a context menu. Any kind not listed, including 1, falls through to the
 * QR code dialog branch.
 */
package app.listeners

import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.LineItemRowBinding
import app.documents.AttachmentsFragment
import qrcode.QRCodeDialog
import com.zoho.accounts.zohoaccounts.PrivacyPolicyDialogFragment
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.invoice.util.IntentHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.MultiActionClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsViewCallbacks
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.settings.template.RemoveSignatureListener
import com.zoho.invoice.settings.template.SignatureBottomSheet
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.ui.preferences.CreditNotePreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import dashboard.BusinessDashboardFragment
import saleshistory.ui.SalesHistoryDetailsFragment
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import ui.progress.RevenueRecognitionFragment

// Shared click listener; kind selects which target type and handler the click is routed to.
// Kind 1 was Material TextInputLayout's own password-toggle end-icon click (the library keeps its
// own); nothing in the app builds this class with it, so it is dropped.
class ClickDispatcher5(@JvmField val target: Any, @JvmField val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        val b = target
        when (kind) {
            0 -> TaxSettingsFragment.openRegisteredDatePicker(b as TaxSettingsFragment)
            2 -> PrivacyPolicyDialogFragment.confirmAndDismiss(b as PrivacyPolicyDialogFragment)
            3 -> (b as ZFMileageGPS).handleTrackingClick()
            4 -> (b as ListFragment).lookup()
            5 -> (b as ExpenseFragment).onExpenseViewClick()
            6 -> {
                val fragment = b as SettingsFragment
                // The follow-up action is wrapped in a lambda and handed to runOrShowDemoSignup,
                // not invoked directly.
                fragment.runOrShowDemoSignup { androidx.compose.foundation.pager.d(fragment, 6).invoke() }
            }
            // The clicked view is required here, and view!! throws NullPointerException if the
            // listener is called with null.
            7 -> (b as AddLineItemFragment).showInfoDialog(view!!)
            8 -> {
                val presenter = (b as OtherDetailsFragment).presenter
                // The request goes through the presenter's controller first, then the view is
                // marked refreshing. If the presenter's view is null, the safe call skips the
                // refresh.
                presenter.mAPIRequestController.sendRequest(119)
                (presenter.mView as DetailsViewCallbacks?)?.setRefreshing(true)
            }
            9 -> {
                val bottomSheet = b as SignatureBottomSheet
                // The title and message are resolved to strings here, while the two button labels
                // are passed as resource ids. A RemoveSignatureListener wrapping the sheet is
                // passed as the dialog's listener.
                DialogUtils.showAlertDialogWithResIds(
                    bottomSheet.mActivity,
                    bottomSheet.getString(R.string.zb_template_remove_title),
                    bottomSheet.mActivity.getString(R.string.zi_invoice_signature_warning_message),
                    R.string.zb_template_remove,
                    R.string.zb_close_back,
                    RemoveSignatureListener(bottomSheet),
                    null,
                    false,
                    null
                )
            }
            10 -> {
                val activity = b as MileageOptionsActivity
                // As with kind 6, the action is wrapped in a lambda and handed to runIfNotDemo,
                // not invoked directly.
                activity.runIfNotDemo { androidx.compose.foundation.text.contextmenu.internal.a0_2(activity, 10).invoke() }
            }
            11 -> {
                val activity = b as PrivacySettingsActivity
                // Mode 0 is private mode. The stored base domain is passed to the settings
                // coupler's privacy URL builder, and the resulting URL is opened.
                val sharedPreferences = activity.getSharedPreferences("ServicePrefs", 0)
                // A missing key returns the supplied default, so the cast to String does not fail
                // when the key is absent.
                val baseDomain = sharedPreferences.getString("dc_basedomain", "") as String
                IntentHelper.openUrl(activity, (activity.getSettingsCoupler() as PrivacySecurityActivity).getPrivacyUrl(baseDomain))
            }
            12 -> {
                val activity = b as GeneralPreferenceActivity
                // Demo state is read from DemoPrefs only while the cached value is null. Later
                // clicks reuse DemoModeState without rereading preferences.
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0)
                        .getBoolean("is_demo_mode", false)
                }
                // In demo mode the sign-up sheet is shown instead of the credit note preferences
                // screen.
                if (DemoModeState.isDemoMode!!) {
                    activity.showDemoSignupSheet()
                } else {
                    activity.startActivity(Intent(activity, CreditNotePreferencesActivity::class.java))
                }
            }
            13 -> {
                val fragment = b as RevenueRecognitionFragment
                // When the recognition type is "manual" the click does nothing; any other type
                // opens the allocation method sheet.
                if (fragment.mPresenter.recognitionType != "manual") {
                    val methods = ArrayList(fragment.resources.getStringArray(R.array.alloaction_methods_formatted).toList())
                    var selected = ""
                    // The array entry equal to the presenter's method, ignoring case, is
                    // preselected. For example, a stored "abc" selects an entry "ABC", while no
                    // match leaves the selection empty.
                    if (StringUtils.isNotEmpty(fragment.mPresenter.allocationMethod)) {
                        val match = methods.firstOrNull { it.equals(fragment.mPresenter.allocationMethod ?: "", true) }
                        if (match != null) {
                            selected = match
                        }
                    }
                    fragment.showSelectionSheet(fragment.getString(R.string.zb_allocation_methods), "allocationMethod", selected, methods)
                }
            }
            14 -> {
                val b2 = b as BusinessDashboardFragment
                // The FAB menu opens on every click. Sub-buttons are built only when the sub
                // layout has no children, so later clicks reuse the buttons already added.
                com.zoho.invoice.util.FabAnimationUtil.showFabMenu(
                    b2.mActivity,
                    b2.binding?.fabMenu
                )
                if ((b2.binding?.subFabLayout?.childCount ?: 0) == 0) {
                    b2.binding?.subFabLayout?.removeAllViews()
                    // Each triple holds an action key, a label and an icon. The whole triple is
                    // passed to MultiActionClickListener with kind 3, so each button carries its
                    // own action.
                    val items = listOf(
                        Triple("insta_vendor_payment", b2.mActivity.getString(R.string.zohoinvoice_android_icici_insta_vendor_payment), R.drawable.ic_icici_mini_logo),
                        Triple("invoices", b2.mActivity.getString(R.string.zohoinvoice_android_customer_menu_createinvoice), R.drawable.ic_create_inv),
                        Triple("bills", b2.mActivity.getString(R.string.zohoinvoice_android_customer_menu_recordbill), R.drawable.ic_sdk_bills)
                    )
                    items.forEachIndexed { idx, action ->
                        val btn = LineItemRowBinding.inflate(LayoutInflater.from(b2.requireContext()))
                        val view = btn.root
                        btn.label.text = action.second
                        btn.fab.setImageResource(action.third)
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            setMargins(0, 30, 0, 0)
                        }
                        btn.fab.layoutParams = params
                        btn.label.layoutParams = params
                        // Colour follows list position: index 0 is red, 1 green and 2 blue.
                        val color = when (idx) {
                            0 -> R.color.fab_bg_red_color
                            1 -> R.color.fab_bg_green_color
                            2 -> R.color.fab_bg_blue_color
                            3 -> R.color.fab_bg_yellow_color
                            4 -> R.color.fab_bg_teal_color
                            5 -> R.color.fab_bg_purple_color
                            else -> R.color.fab_bg_red_color
                        }
                        btn.fab.backgroundTintList = ContextCompat.getColorStateList(b2.mActivity, color)
                        // The view id equals the index, so findViewById(idx) below finds any
                        // earlier button at the same position and replaces it.
                        view.id = idx
                        view.setOnClickListener(MultiActionClickListener(3, b2, action))
                        // When Apptics is enabled, a failure inserting one button is recorded as a
                        // non-fatal; otherwise it is dropped. Either way the loop continues with
                        // the remaining buttons.
                        try {
                            b2.binding?.subFabLayout?.removeView(b2.binding?.subFabLayout?.findViewById(idx))
                            b2.binding?.subFabLayout?.addView(view, idx)
                        } catch (e: Exception) {
                            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                                AppticsNonFatals.recordNonFatalException(e, null)
                            }
                        }
                    }
                    // The sub layout is shown only if at least one button was actually added.
                    // hideFabMenu is then called with false.
                    if ((b2.binding?.subFabLayout?.childCount ?: 0) > 0) {
                        com.zoho.invoice.util.FabAnimationUtil.hideFabMenu(b2.mActivity, b2.binding?.fabMenu, false)
                        b2.binding?.subFabLayout?.visibility = android.view.View.VISIBLE
                    }
                }
            }
            15 -> (b as SalesHistoryDetailsFragment).closeScreen()
            16 -> {
                val sheet = b as PrinterConfigurationBottomSheetFragment
                // Set the paper size before both view refreshes so they read the new
                // value.
                sheet.paperSize = 4
                sheet.updatePaperSizeViews()
                sheet.updateFetchDevicesVisibility()
            }
            17 -> {
                val fragment = b as AttachmentsFragment
                val attachments = fragment.attachments
                // A null attachment list counts as zero.
                val size = attachments?.size ?: 0
                // With attachments present, the click only notifies the listener's onCancelled, if
                // a listener is set. With none, it starts choosing a new file.
                if (size > 0) {
                    val listener = fragment.listener
                    if (listener != null) {
                        listener.onCancelled()
                    }
                } else {
                    // The keyboard is hidden only when some view holds focus, since its window
                    // token comes from that focused view.
                    if (fragment.requireActivity().currentFocus != null) {
                        val inputMethodManager = fragment.requireActivity().getSystemService("input_method") as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(fragment.requireActivity().currentFocus!!.windowToken, 0)
                        fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    }
                    // The anchor is stored before either path, so the context menu below opens on
                    // the clicked view.
                    fragment.anchorView = view
                    // Without the camera feature the file picker opens and the method returns at
                    // once. With a camera, the activity's context menu opens on the anchor.
                    if (!fragment.requireActivity().packageManager.hasSystemFeature("android.hardware.camera")) {
                        fragment.openFilePicker()
                        return
                    } else {
                        fragment.requireActivity().openContextMenu(fragment.anchorView)
                    }
                }
            }
            else -> {
                val dialog = b as QRCodeDialog
                // The scan entity is set before startScan so the handler has it when scanning
                // begins. Both calls are skipped if the handler is null, but the tracking event is
                // always sent.
                dialog.barcodeScanHandler?.scanEntity = "invoice_preference"
                dialog.barcodeScanHandler?.startScan()
                TrackingUtils.trackEvent("scan_upi_qr_with_camera", "invoices")
            }
        }
    }
}
