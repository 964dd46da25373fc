/*
 * Routes a view click to one of several screens, picking the behaviour from the integer kind given
 * at construction and casting owner to the type that branch expects. A kind paired with the wrong
 * owner type throws ClassCastException at click time, and any kind outside 0 to 13 falls through
 * to dismissing an ExpenseAttachmentFragment. Most branches only forward to the owner, while a few
 * validate input, show a tooltip or dialog, launch an activity, or post a fragment result before
 * dismissing.
 */
package com.zoho.invoice.modules.common.list

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.Toast
import androidx.core.os.bundleOf
import tormeTor.cashTransaction.ui.screen.CashTransactionDialogListener
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import cart.viewmodel.BalloonViewHelper
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.modules.common.details.email.DialogActionListener
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.details.CustomerPortalPromotionBottomSheet
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity
import com.zoho.util.DemoModeState
import modules.ModuleUtil
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import common.ui.BaseItemSelectionFragment
import cards.CardCreationSheet
import dashboard.BusinessDashboardFragment
import app.authorize.setup.PaytmSetupFragment
import ui.bottomsheet.PrinterDetailsBottomSheetFragment
import vi.ExpenseAttachmentFragment
import analytics.ModuleNavigator

/**
 * One class covers all screens, so owner stays untyped and each branch holds its own cast; the
 * kind number decides the branch, not the owner's class.
 */
class ListClickListener(private val owner: Any, private val kind: Int) : OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Passes the clicked view's tag, a fixed true and the holder's current binding
            // position to the adapter listener; nothing happens when cursorAdapter is null.
            0 -> (owner as ListItemViewHolder).run {
                val cursorAdapterListener1 = cursorAdapter
                cursorAdapterListener1?.onListItemClicked(v.tag, true, bindingAdapterPosition)
            }
            // Hands the nullable layout and arrow views to FabAnimationUtil, so a null binding
            // passes nulls rather than skipping the call.
            1 -> (owner as ContactOtherDetailsFragment).run {
                FabAnimationUtil.toggleArrow(
                    binding?.otherDetailsLayout,
                    binding?.otherDetailsArrow,
                    mActivity
                )
            }
            // Builds a new tooltip on every click, spanning the full width (ratio 1.0) with
            // wrapped height, and anchors it to the clicked view v so the arrow points at it.
            2 -> (owner as ItemDetailsFragment).apply {
                val builder = Balloon.Builder(mActivity)
                builder.setWidthRatio(1.0F)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setText(getString(R.string.zb_maximum_no_of_kit_tool_tip_info))
                builder.setPaddingResource(R.dimen.zf_size_4dp)
                builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
                builder.setTextSize(15F)
                builder.setArrowSizeResource(R.dimen.zf_size_4dp)
                builder.setBackgroundColorResource(R.color.black)
                builder.setFocusable(false)
                builder.setTextColorResource(R.color.white)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setTextGravity(Gravity.START)
                builder.setMarginHorizontalResource(R.dimen.zf_size_5dp)
                val balloon1 = builder.build()
                BalloonViewHelper.showBalloon(v, balloon1)
            }
            3 -> (owner as ExpenseFragment).openExchangeRateEditor()
            // The host activity must be a BaseListFragmentActivity, or the cast inside the block
            // throws when the block runs.
            4 -> (owner as SettingsFragment).run {
                runOrShowDemoSignup { (activity as BaseListFragmentActivity<*>).onSignup() }
            }
            5 -> (owner as CustomerPortalPromotionBottomSheet).run {
                // The event is tracked before the chooser starts, so it is recorded even when no
                // activity can handle the intent.
                try {
                    TrackingUtils.trackEvent("open_accept_estimate_help_doc", "estimates")
                    val browser = Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://help.example/invoice/help/estimate/estimate-accept.html")
                    )
                    startActivity(Intent.createChooser(browser, getString(R.string.choose_browser)))
                } catch (e: ActivityNotFoundException) {
                    // A failure is reported as a non-fatal only when the app delegate exists and
                    // has that reporting enabled; the toast is shown either way.
                    BaseAppDelegate.instance?.let {
                        if (it.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                    Toast.makeText(mActivity, getString(R.string.no_browser), Toast.LENGTH_LONG)
                        .show()
                }
            }
            6 -> (owner as OtherDetailsFragment).run {
                runOrShowDemoSignup {
                    ModuleUtil.startTransaction(this)
                }
            }
            7 -> (owner as BaseItemSelectionFragment).run {
                // An open register navigates to the "open_register" module, and a closed one asks
                // the view model to open it instead.
                if (viewModel.isRegisterOpen) {
                    ModuleNavigator.navigateToModule(
                        null,
                        "open_register",
                        this@run
                    )
                } else {
                    viewModel.openRegister()
                }
            }

            8 -> (owner as PrivacySettingsActivity).run {
                // The preference key is the fixed prefix joined with mZUID, so the stored choice
                // is kept per value of mZUID.
                if (binding?.sendAnonymousDataSwitch?.isChecked == true) {
                    binding?.sendAnonymousDataSwitch?.isChecked = true
                    TrackingUtils.setAnonymousTracking(this, true)
                    mPrefs.putPreferenceValue("user_send_anonymous_permission" + mZUID, true)
                } else {
                    val listener = CashTransactionDialogListener(this, 2)
                    val emailListener = DialogActionListener(this, 2)

                    val dialog = AlertDialog.Builder(this).create()
                    dialog.setTitle(getString(R.string.zohofinance_common_send_diagnostic_information))
                    dialog.setMessage(getString(R.string.zohofinance_common_diagnostic_information_hint))
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.zohofinance_android_send_anonymously), listener)
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.zohofinance_android_include_email_address), emailListener)
                    dialog.show()
                }
            }
            9 -> {
                val activity = owner as GeneralPreferenceActivity
                // The demo-mode flag is read from preferences once and cached
                if (DemoModeState.isDemoMode == null) {
                    DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                        .getBoolean("is_demo_mode", false)
                }
                // The value was either cached already or assigned just above, so it is non-null
                // here.
                if (DemoModeState.isDemoMode!!) {
                    activity.showDemoSignupSheet()
                } else {
                    val intent = Intent(
                        activity,
                        ZenmeRaSettingsActivity::class.java
                    )
                    activity.startActivity(intent)
                }
            }
            // The empty result under this key is posted before dismiss, so the parent's listener
            // learns the sheet closed through this button.
            10 -> (owner as CardCreationSheet).run {
                parentFragmentManager.setFragmentResult("is_card_creation_bottom_sheet_dismissed", bundleOf())
                dismiss()
            }
            11 -> ModuleNavigator.navigateToModule(
                null, "payment_links",
                owner as BusinessDashboardFragment
            )

            12 -> (owner as PaytmSetupFragment).run {
                // Fields are checked in order and only the first empty one gets an error and
                // focus; the save path runs only when both fields have text.
                if (binding?.nameInput?.text.toString().isEmpty()) {
                    binding?.nameInput?.error = getString(R.string.zb_enter_merchant_id)
                    binding?.nameInput?.requestFocus()
                } else if (binding?.valueInput?.text.toString().isEmpty()) {
                    binding?.valueInput?.error = getString(R.string.zb_enter_merchant_key)
                    binding?.valueInput?.requestFocus()
                } else {
                    // When the presenter or its config is null, no config fields are set, but
                    // setPasswordField below still runs.
                    presenter?.config?.let {
                        it.identifier = binding?.nameInput?.text.toString()
                        it.gatewayName = "paytm"
                        it.currencyId = presenter?.mSharedPreference?.let { prefs ->
                            AppUtils.getCurrencyId(prefs)
                        }
                        val position = binding?.taxSpinner?.selectedItemPosition ?: 0
                        // Spinner position 0 leaves the deposit account unchanged; any other
                        // position maps one slot back into the list, so position 2 picks
                        // accounts[1].
                        presenter?.settings?.depositToAccounts?.let { accounts ->
                            if (position != 0) {
                                it.depositToAccountId =
                                    accounts[position - 1].account_id
                            }
                        }
                    }
                    setPasswordField(
                        binding?.valueInput?.text.toString(),
                        "password_field1"
                    )
                }
            }
            // Posts a true reconfigure flag to the parent before closing the sheet.
            13 -> (owner as PrinterDetailsBottomSheetFragment).run {
                parentFragmentManager.setFragmentResult("printer_details_result", bundleOf("reconfigure_printer_details" to true))
                dismiss()
            }
            else -> (owner as ExpenseAttachmentFragment).dismiss()
        }
    }
}
