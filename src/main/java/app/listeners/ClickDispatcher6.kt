/*
 * Routes one View click to a screen-specific action, choosing it by the integer kind and casting
 * target to the type that kind expects. Each branch reads state from its target, such as bindings,
 * view models, presenters or the hosting activity. It then shows an OK-only dialog, toggles or
 * refreshes a view, navigates, or calls back into the target. The longest branch validates card
 * input on a card-creation sheet and either submits the typed fields itself or asks Stripe to
 * create a payment method. A listener holds only target and kind, so the same instance behaves
 * identically on every click.
 */
package app.listeners

import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.camera.video.internal.config.b_2
import androidx.core.os.bundleOf
import com.stripe.android.Stripe
import com.stripe.android.core.exception.AuthenticationException
import com.stripe.android.model.CardParams
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.payments.ChargeCustomer
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3Switch
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.PurchaseOrderPreferencesActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoModeState
import analytics.ModuleNavigator
import cardpayment.PaymentMethodCallback
import cards.CardCreationSheet
import dashboard.BusinessDashboardFragment
import expense.navigation.ExpenseNavigator
import expense.navigation.ExpenseScreen
import expense.navigation.getExpenseNavigator
import dorveDex.serialNumber.selection.SerialNumberSelectionBottomSheet
import app.authorize.setup.PaymentGatewayFragment2
import aldavik.ui.DeferredAction
import app.authorize.setup.PaytabsSetupFragment
import ui.bottomsheet.PrinterDetailsBottomSheetFragment
import dorneLio.ui.fragment.DorneLioFragment
import java.util.Calendar

/**
 * Each kind fixes the runtime type of target. A target of a different type makes the cast throw
 * ClassCastException, and any kind outside 0 to 18 is treated as a DorneLioFragment.
 * Kinds 1 and 2 were library-internal clicks (the 3DS2 ChallengeFragment's and the sign-in SDK's
 * WebViewActivity close); the libraries keep their own and nothing in the app builds this class with
 * them, so they are dropped.
 */
class ClickDispatcher6(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Only kind 0 uses the clicked view; every other branch acts on target alone.
     */
    override fun onClick(_v: View) {
        when (kind) {
            0 -> {
                val f = target as TaxSettingsFragment
                f.showInfoDialog(_v)
            }
            3 -> {
                val f = target as ContactCreateFragment
                val activity = f.mActivity;
                val alertDialog = AlertDialog.Builder(activity).setMessage(activity.getString(R.string.zb_contact_attachment_format_preference_info)).create()
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                // show() throws BadTokenException when the activity's window is no longer valid,
                // for example after it has finished. The exception is swallowed, so a late click
                // shows nothing instead of crashing.
                try {
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            4 -> {
                val f = target as ContactOtherDetailsFragment
                // binding is null once the fragment's view is gone; the safe calls then pass nulls
                // to toggleArrow rather than skipping the call.
                val b = f.binding;
                FabAnimationUtil.toggleArrow(b?.otherDetailsLayout, b?.otherDetailsArrow, f.mActivity)
            }
            5 -> {
                val f = target as ItemDetailsFragment
                val m = f.viewPagerAdapter;
                val b = f.holder
                // A null holder or pager falls back to tab index 0, so the first tab's key is
                // checked. Any tab whose key is not "item_bundles" makes the click do nothing.
                if (m.tabKeys.get(b?.viewPager?.currentItem ?: 0) == "item_bundles") f.openCreateAssembly()
            }
            6 -> {
                val f = target as ExpenseFragment
                // The UI state is read once, so the currency and the calculation result in the
                // bundle come from the same snapshot.
                val s = f.viewModel.uiState.value
                ExpenseNavigator.showScreen(f.getExpenseNavigator(), ExpenseScreen.Sheet.CalcResultKey, bundleOf( "currency" to s.currency,"calcResult" to s.calculationResult))
            }
            7 -> {
                val s = target as SettingsFragment
                // Uses the settings fragment's activity as the navigation context, together with
                // the "auto_refresh_interval" key.
                ModuleNavigator.navigateToModule(b_2.a("isOpenedFromSettings", true), "auto_refresh_interval", s.mActivity)
            }
            8 -> {
                val f = target as BaseTransactionsFragment
                f.updateComposeContent(true)
            }
            9 -> {
                val f = target as OtherDetailsFragment
                val activity = f.mActivity;
                val message = f.getString(R.string.self_invoice_number_info) ?: ""
                val alertDialog = AlertDialog.Builder(activity).setMessage(message).create()
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                try {
                    alertDialog.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
            10 -> {
                val a = target as GeneralPreferenceActivity
                // The demo flag is read from preferences once and cached
                if (DemoModeState.isDemoMode == null) {
                    // Mode 0 is Context.MODE_PRIVATE. A missing key reads as false, so without a
                    // stored flag the purchase order preferences open normally.
                    DemoModeState.isDemoMode = a.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
                }
                if (DemoModeState.isDemoMode!!) a.showDemoSignupSheet() else a.startActivity(Intent(a, PurchaseOrderPreferencesActivity::class.java))
            }
            11 -> {
                val d = target as SerialNumberSelectionBottomSheet
                // Flips the preferred-bin filter and sets showProgress before the view is redrawn.
                // If preferredBin is null both steps are skipped, but the rest still runs.
                d.preferredBin?.let { it.prefBinFilterSelected = !it.prefBinFilterSelected }
                d.preferredBin?.let { it.showProgress = true }
                // getStorageId is read after the flip, so binId reflects the new filter state.
                d.presenter?.let { it.selectionPresenter.binId = d.getStorageId() }
                d.updatePreferredBinView()
                val b = d.binding
                // Posting puts DeferredAction on the view's message queue, so it runs after this
                // click and the view update have been handled. With a null binding, nothing is
                // posted.
                b?.preferredBinLayout?.post(DeferredAction(d, 0))
            }
            12 -> {
                val f = target as ItemCreateFragment
                // The same control clears or picks. With text present, it empties the text and the
                // stored category id and then refreshes the clear icon. With no text, it opens
                // category selection.
                if (StringUtils.isNotEmpty(f.getBasicDetailsBinding()?.categoryName?.text?.toString())) {
                    f.getBasicDetailsBinding()?.categoryName?.setText("")
                    f.presenter.itemDetails?.category_id = ""
                    f.updateClearIcon()
                } else f.openCategorySelection()
            }
            // Runs the target as a no-argument lambda and ignores its result.
            13 -> (target as Function0<*>).invoke()
            14 -> {
                val vhw = target as CardCreationSheet
                // A fresh ChargeCustomer replaces the old one on every click, before any check.
                // Nothing else happens unless cardDetails, creditCardObject and its avs are all
                // non-null.
                vhw.cardDetails?.chargeCustomer = ChargeCustomer()
                vhw.cardDetails?.creditCardObject?.let { creditCardObject ->  creditCardObject.avs?.let {
                    // Spinner position 0 means no gateway is chosen, so the error view is shown
                    // and onClick returns. Position p maps to paymentGateways[p - 1], so position
                    // 2 selects the second gateway. isPreIncluded is true only when that gateway's
                    // name is "stripe", ignoring case.
                    val isPreIncluded = if ((vhw.binding?.gatewaySpinner?.selectedItemPosition ?: 0) < 1){
                        vhw.binding?.gatewayErrorView?.visibility = View.VISIBLE
                        return
                    } else {
                        vhw.cardDetails?.creditCardObject?.paymentGateways?.get((vhw.binding?.gatewaySpinner?.selectedItemPosition ?: 1) - 1)?.name?.equals("stripe", true) == true
                    }

                    val paymentGateways = vhw.cardDetails?.creditCardObject?.paymentGateways
                    // Unlike the check above, this comparison is case-sensitive. It is false when
                    // binding is null.
                    val isZohoPayments = vhw.binding?.let { binding ->
                        paymentGateways?.get(binding.gatewaySpinner.selectedItemPosition - 1)?.name.equals("zoho_payments")
                    } ?: false

                    if (isZohoPayments) {
                        // For this gateway no card form is processed. A dialog is shown whose text
                        // uses the edit or the add word according to isEdit, and onClick returns.
                        val errorMsg = vhw.getString(R.string.zb_zpay_card_creation, vhw.getString(if (vhw.cardDetails?.isEdit == true) R.string.edit_action else R.string.zb_add_action))
                        val customDialog = AlertDialog.Builder(vhw.mActivity).setMessage(errorMsg ?: "").create()
                        customDialog.setButton(DialogInterface.BUTTON_POSITIVE, vhw.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            customDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                        return
                    }

                    if (!isPreIncluded) {
                        // Manual-entry path. Every character except digits and dots is removed, so
                        // "4242 4242" becomes "42424242".
                        val cardNumber = vhw.binding?.cardNumber?.text.toString().trim()
                        val cardNumbersOnly = cardNumber.replace("[^\\d.]".toRegex(), "")
                        var expMonth = vhw.binding?.expiryDate?.text?.toString()?.trim()
                        // The expiry text is split on "/", so MM/YYYY yields a month part and a
                        // year part. A missing or non-numeric part becomes 0.
                        val expiryDateList: List<String>? = expMonth?.split("/")

                        val expire = expiryDateList?.getOrNull(0)
                        val expireYear = expiryDateList?.getOrNull(1)

                        val cvc = vhw.binding?.cvv?.text?.toString()?.trim()

                        val monthValue = if (!expire.isNullOrEmpty()) expire.toIntOrNull() ?: 0 else 0
                        val yearValue = if (!expireYear.isNullOrEmpty()) expireYear.toIntOrNull() ?: 0 else 0
                        // cardNumberLength is used here only to get the card brand and to read the
                        // expiry values back for the checks below.
                        val cardNumberLength = CardParams(cardNumbersOnly, monthValue, yearValue, cvc)

                        val isCardValid = cardNumberLength.brand.isValidCardNumberLength(cardNumbersOnly) // check length of card is valid

                        val mExpMonth = cardNumberLength.expMonth
                        val mExpYear = cardNumberLength.expYear

                        var isExpiryDateValid = false
                        // Calendar.MONTH is zero-based, hence the +1. If the clock reads month 6
                        // of year Y, month 6 of Y passes and month 5 fails. The year is compared
                        // as typed, so a two-digit year such as 30 is below the current year and
                        // fails.
                        if (mExpMonth in 1..12) {
                            val calendar = Calendar.getInstance()
                            val currentYear = calendar.get(Calendar.YEAR)
                            val currentMonth = calendar.get(Calendar.MONTH) + 1
                            isExpiryDateValid = mExpYear > currentYear || (mExpYear == currentYear && mExpMonth >= currentMonth)
                        }

                        val isCvcValid = cardNumberLength.brand.isValidCvc(cvc ?: "")

                        // Checks run in the order number, expiry, CVC, and only the first failure
                        // is reported. Number and CVC errors appear on their fields; expiry errors
                        // appear in a dialog.
                        if (isCardValid) {
                            vhw.validateField(cardNumbersOnly, "cardNumber")

                            // The raw text must also be at least 6 characters long and contain
                            // "/". MM/YYYY has 7 characters and passes, while M/YY has 4 and is
                            // rejected even when its parts parse.
                            if (TextUtils.isEmpty(expMonth) || expMonth!!.length < 6 || !expMonth.contains('/') || !isExpiryDateValid) {
                                val errorMsg = vhw.getString(R.string.zb_error_date_format)
                                val alertDialog = AlertDialog.Builder(vhw.mActivity).setMessage(errorMsg ?: "").create()
                                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, vhw.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                                try {
                                    alertDialog.show()
                                } catch (e: WindowManager.BadTokenException) {
                                }
                            } else {
                                // Year and month reach validateField only after the number and the
                                // expiry have passed.
                                vhw.validateField(expireYear.toString(), "expireYear")
                                vhw.validateField(expire.toString(), "expireMonth")
                                if (isCvcValid) {
                                    // Here "it" is the avs object from the outer let. It is passed
                                    // on with the gateway list.
                                    vhw.submitPaymentMethod(it, paymentGateways)
                                } else {
                                    vhw.binding?.cvv?.requestFocus()
                                    vhw.binding?.cvv?.error = vhw.getString(R.string.cvv_error_info)
                                }
                            }
                        } else {
                            vhw.binding?.cardNumber?.requestFocus()
                            vhw.binding?.cardNumber?.error = vhw.getString(R.string.card_number_error_info)
                        }
                    } else if (vhw.stripeCardBinding?.cardWidget?.cardParams == null) {
                        val errorMsg = vhw.getString(R.string.zb_enter_valid_card_details)
                        val alertDialog = AlertDialog.Builder(vhw.mActivity).setMessage(errorMsg ?: "").create()
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, vhw.mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        try {
                            alertDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                    } else {
                        try {
                            // The result of createPaymentMethod arrives later in
                            // PaymentMethodCallback, which gets the sheet, avs and gateways. If
                            // paymentMethodCreateParams is null, onClick returns before any
                            // request. A missing key is passed as an empty string.
                            Stripe(
                                vhw.mActivity,
                                vhw.cardDetails?.creditCardObject?.stripeEncryptionKey ?: ""
                            ).createPaymentMethod(
                                vhw.stripeCardBinding?.cardWidget?.paymentMethodCreateParams ?: return,
                                callback = PaymentMethodCallback(vhw, it, paymentGateways),
                            )
                        } catch (e: AuthenticationException) {
                            BaseAppDelegate.getInstance()
                        }
                    }
                }
            }
            }
            15 -> {
                val s = target as CustomMaterial3Switch
                // The state is flipped first, so the listener, if one is set, receives the new
                // value.
                s.checked = !s.checked
                s.onCheckedChangeListener?.invoke(s.checked)
            }
            16 -> {
                val f = target as BusinessDashboardFragment
                // Uses the dashboard fragment itself as the navigation source and passes null as
                // the first argument, where kind 7 passes a built value.
                ModuleNavigator.navigateToModule(null, "payments_made", f)
            }
            17 -> {
                val f = target as PaytabsSetupFragment
                // The confirmation text is resolved from the Paytabs fragment's resources before
                // the delete confirmation is shown.
                PaymentGatewayFragment2.showDeleteConfirmation(f, f.getString(R.string.zb_delete_pg_confirmation_text))
            }
            18 -> (target as PrinterDetailsBottomSheetFragment).dismiss()
            else -> (target as DorneLioFragment).showIpDialog(null)
        }
    }
}
