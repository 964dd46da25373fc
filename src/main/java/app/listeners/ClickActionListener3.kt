/*
 * Routes one view click to one of thirteen numbered actions, or to a fallback, chosen by the
 * integer command given at construction. The screen or view holder that receives the action is
 * passed as an untyped component. Each branch casts component to the type it expects, then works
 * through that object's view model, binding, presenter or adapter: opening sheets, updating cart
 * pricing, validating a payment-gateway form, sending a request or finishing an activity. The
 * listener keeps no state beyond its two constructor values, so the caller must pair each command
 * number with a component of the matching type. Any number outside 0 to 12 finishes the activity
 * of an ActivityHost.
 */
package app.listeners

import android.content.DialogInterface
import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import cart.uiHandler.RetailCustomerSelectionHandler
import checkout.ui.PaymentMethodsBottomSheet
import checkout.ui.RetailCheckoutFragment
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.DateUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import app.lineitem.ReturnTypeBottomSheet
import ll.CardCreationSheet
import location.model.PaymentMethods2
import payments.gateway.presentation.dialogs.GatewayDialogFragment
import app.authorize.setup.AuthorizeSetupFragment
import vellaTor.viewmodel.VellaTorViewModel
import expense.navigation.ExpenseNavigator
import expense.navigation.getExpenseNavigator
import expense.navigation.ExpenseScreen
import ui.productcategory.ProductCategoryViewHolder
import xp.ActivityHost

/**
 * Shared click listener for several screens; [command] selects the action run on [component].
 */
class ClickActionListener3(
    @JvmField val component: Any?, @JvmField val command: Int
) : View.OnClickListener {
    /**
     * Only commands 3, 7 and 12 dereference view with !!. The other branches never read it, so a
     * null view is harmless for them.
     */
    override fun onClick(view: View?) {
        when (command) {
            // The work is delegated to TaxSettingsFragment itself; this branch only performs the
            // cast.
            0 -> TaxSettingsFragment.onRegisteredDateClick(
                component as TaxSettingsFragment)

            // Clears the selected customer from the cart. Passing null to applyCustomer detaches
            // the customer, and the result is fed into the price-list refresh.
            1 -> {
                val customerSelectionHandler = component as RetailCustomerSelectionHandler
                val vellaTorViewModel = customerSelectionHandler.mVellaTorViewModel
                val previousCurrencyCode = customerSelectionHandler.previousCurrencyCode
                val customerApplied = vellaTorViewModel.applyCustomer(null)
                // Taxes are reapplied before the price-list rates are refreshed, so the refresh
                // sees the cart without customer-specific taxes.
                vellaTorViewModel.reapplyTaxes()
                // The refresh receives the currency code that was in effect before removal, plus a
                // reason string that labels the cart-total change.
                vellaTorViewModel.refreshPriceListRates(
                    customerApplied,
                    null,
                    previousCurrencyCode,
                    "cart_total_changed_by_cx_removed"
                )
                // After pricing is settled, the customer list is reloaded and a customer fetch
                // runs if the handler decides one is needed.
                customerSelectionHandler.mCustomerViewModel.load()
                customerSelectionHandler.fetchCustomerIfNeeded()
            }

            // Shows the overflow payment tenders, meaning those not already visible on the
            // checkout screen.
            2 -> {
                val fragment = component as RetailCheckoutFragment
                val findFragmentByTag = fragment.getChildFragmentManager().findFragmentByTag(
                    "payment_methods_bottom_sheet"
                )
                // Only open the sheet if it isn't already showing
                if (findFragmentByTag == null || !findFragmentByTag.isVisible) {
                    val checkoutViewModel = fragment.getCheckoutViewModel()
                    // Skips the first visibleCount tenders. For example, with 5 tenders and
                    // visibleCount 3, the sheet receives only the last 2. The result is copied
                    // into an ArrayList so it can be stored in the Bundle with putSerializable.
                    val list = ArrayList<Any?>(
                        checkoutViewModel.mutablePaymentTenders.value.drop(checkoutViewModel.visibleCount)
                    )
                    val paymentMethodsBottomSheet = PaymentMethodsBottomSheet()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "payment_tenders", list
                    )
                    paymentMethodsBottomSheet.setArguments(bundle)
                    // The same tag is used to show the sheet and to look it up above, which is
                    // what lets the visibility check stop a second sheet from opening.
                    paymentMethodsBottomSheet.show(
                        fragment.getChildFragmentManager(),
                        "payment_methods_bottom_sheet"
                    )
                }
            }

            3 -> (component as WhatsAppBottomSheetFragment).handleShareOptionClick(
                view!!)

            4 -> {
                // Expands the member FAB menu and then hides its background overlay.
                val fragment2 = component as ContactCreateFragment
                val mContactBinding = fragment2.contactBindings
                // If the binding is missing, null is passed to the expand call instead of a FAB.
                FabAnimationUtil.expand(
                    if (mContactBinding != null) mContactBinding.memberFab else null
                )
                val mContactBinding2 = fragment2.contactBindings
                if (mContactBinding2 == null) {
                    // Without a binding there is no background to hide, so onClick ends here.
                    return
                }
                // 8 is View.GONE, so the background is removed from layout, not just made
                // invisible.
                mContactBinding2.fabBackground.setVisibility(
                    8
                )
            }

            5 -> {
                // Reads the current ITC eligibility from the expense line item's UI state so it
                // can be passed to the toolbar screen.
                val itcEligibility =
                    (component as ExpenseLineItemFragment).viewModel.uiState
                        .value.expenseLineItemData.itcEligibility

                var itcEligibility2: String? = itcEligibility
                // A null eligibility defaults to "eligible", so the destination always receives a
                // value.
                if (itcEligibility == null) {
                    itcEligibility2 = "eligible"
                }
                val pairArr = arrayOf(
                    "itc_eligibility" to itcEligibility2,
                    "toolbar_color_res" to Integer.valueOf(R.color.zb_expense_toolbar)
                )
                val bundleOf = bundleOf(
                    *pairArr
                )
                val navigator = (component as ExpenseLineItemFragment).getExpenseNavigator()
                val expenseScreen = ExpenseScreen.Toolbar.ExpenseToolbarDestination
                // Opens the expense toolbar destination with the eligibility and the toolbar
                // colour resource in one bundle.
                ExpenseNavigator.showScreen(navigator, expenseScreen, bundleOf)
            }

            6 -> (component as BaseTransactionsFragment).showShippingChargeTaxDialog()
            7 -> (component as AddLineItemFragment).showInfoDialog(
                view!!)

            8 -> {
                // Chooses a complete return on the return-type sheet and records an analytics
                // event first.
                val returnTypeBottomSheet = component as ReturnTypeBottomSheet
                // The event's second value is "sales_return" only when the module is exactly
                // "sales_return". Every other module, including null, is tracked as "creditnotes".
                TrackingUtils.trackEvent(
                    "kit_complete_return",
                    if (returnTypeBottomSheet.module != "sales_return") "creditnotes" else "sales_return"
                )
                returnTypeBottomSheet.returnTypeSelected("complete_return")
            }

            // Creates a public invoice link that expires on the date the user entered.
            9 -> {
                val cardCreationSheet = component as CardCreationSheet
                val format = DateUtil.STANDARD_DATE_FORMAT
                val bindingHolder = cardCreationSheet.binding
                // Any missing part of the binding chain gives an empty date string rather than
                // stopping the click.
                val enteredDate = bindingHolder?.dateLayout?.dateView?.text?.toString() ?: ""
                val presenter = cardCreationSheet.presenter
                // Converts the entered date from the user's preferred date format into the
                // standard format before it is sent as the expiry.
                val localTime = DateUtil.convertToStandardDate(
                    enteredDate,
                    (if (presenter != null) PreferenceUtil.getDateFormat(presenter.mSharedPreference) else null)
                        .toString()
                )
                // Without a presenter no request is sent, and the date conversion above goes
                // unused.
                if (presenter != null) {
                    presenter.mView?.showProgressBar(true)
                    // The query string is built as transaction id, then the fixed type and link
                    // parameters, then the expiry. For id 42 and date D it gives
                    // "&transaction_id=42&transaction_type=invoice&link_type=public&expiry_time=D".
                    val transactionIdParam = "&transaction_id=" + presenter.transactionId
                    val expiryTimeParam = "&expiry_time=" + localTime
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController,
                        659,
                        null,
                        transactionIdParam + "&transaction_type=invoice&link_type=public" + expiryTimeParam
                    )
                }
            }

            10 -> {
                val gatewayDialogFragment = component as GatewayDialogFragment
                // The optional dismiss callback runs before dismiss(), so it executes while the
                // dialog is still attached.
                val function0 = gatewayDialogFragment.dismissAction
                if (function0 != null) {
                    function0.invoke()
                }
                gatewayDialogFragment.dismiss()
            }

            // Validates the gateway setup form in a fixed order. Only the first failing check is
            // reported, either with a field error and focus or with an alert.
            11 -> {
                val authorizeSetupFragment = component as AuthorizeSetupFragment
                val binding = authorizeSetupFragment.binding
                val isValid: Boolean
                if (binding != null && binding.apiLoginIdEdittext.text?.length == 0) {
                    binding.apiLoginIdEdittext.setError(authorizeSetupFragment.getString(R.string.zb_enter_api_login_id))
                    binding.apiLoginIdEdittext.requestFocus()
                    isValid = false
                } else if ((binding?.currencySpinner?.selectedItemPosition ?: 0) == 0) {
                    val mActivity = authorizeSetupFragment.mActivity
                    val dialog = AlertDialog.Builder(mActivity).setMessage(authorizeSetupFragment.getString(R.string.zohoinvoice_android_select_a_currency)).create()
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        // Showing a dialog after its window is gone throws BadTokenException. The
                        // exception is swallowed, and the form still counts as invalid.
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The activity window is gone; nothing to show
                    }
                    isValid = false
                } else if (binding != null && binding.secureTransactionEdittext.text?.length == 0) {
                    binding.secureTransactionEdittext.setError(
                        authorizeSetupFragment.getString(R.string.zb_enter_secure_transaction_keys)
                    )
                    binding.secureTransactionEdittext.requestFocus()
                    isValid = false
                } else if (binding != null && !binding.bankCheckbox.isChecked && !binding.creditCardCheckbox.isChecked) {
                    val mActivity = authorizeSetupFragment.mActivity
                    val dialog = AlertDialog.Builder(mActivity).setMessage(authorizeSetupFragment.getString(R.string.zb_enter_payment_option)).create()
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                        // The activity window is gone; nothing to show
                    }
                    isValid = false
                } else {
                    isValid = true
                }
                // The config is filled in only when a presenter and a config both exist. A valid
                // form with neither still reaches the password step below.
                if (isValid) {
                    val configHolder = authorizeSetupFragment.presenter
                    if (configHolder != null) {
                        val config = configHolder.config
                        if (config != null) {
                            config.identifier =
                                (if (binding == null) null else binding.apiLoginIdEdittext.text).toString()
                            config.gatewayName = "authorize_net"
                            val selectedItemPosition =
                                binding?.currencySpinner?.selectedItemPosition ?: 0
                            val configHolder2 = authorizeSetupFragment.presenter
                            if (configHolder2 != null) {
                                val settings = configHolder2.settings
                                if (settings != null) {
                                    // Example: spinner position 2 maps to
                                    // authorizeNetCurrencies[1]. The currency id is left unchanged
                                    // when the settings or the list are missing.
                                    val list = settings.authorizeNetCurrencies
                                    // Position 0 is the "select" placeholder, so the list is offset by one
                                    if (list != null && selectedItemPosition != 0) config.currencyId =
                                        list[selectedItemPosition - 1].currency_id
                                }
                            }
                            // The payment-method flags copy the two checkbox states and are false
                            // when there is no binding.
                            val paymentMethods = PaymentMethods2()
                            paymentMethods.card =
                                binding != null && binding.creditCardCheckbox.isChecked
                            paymentMethods.isBank =
                                binding != null && binding.bankCheckbox.isChecked
                            config.paymentMethods = paymentMethods
                        }
                    }
                }
                if (isValid) {
                    // The secure transaction key is handed to setPasswordField under the key
                    // "password_field1", and only after validation passes.
                    authorizeSetupFragment.setPasswordField(
                        (if (binding == null) null else binding.secureTransactionEdittext.text).toString(),
                        "password_field1"
                    )
                }
            }

            12 -> {
                // Forwards a category row click to the adapter's listener, using the clicked
                // view's tag as the item identity.
                val productCategoryViewHolder = component as ProductCategoryViewHolder
                val productCategoryListAdapter = productCategoryViewHolder.adapter
                if (productCategoryListAdapter != null) {
                    // The tag is read only when an adapter exists. If the listener is null, the
                    // click is dropped.
                    val tag = view!!.getTag()
                    val listener = productCategoryListAdapter.listener
                    if (listener != null) {
                        listener.onListItemClicked(tag)
                    }
                }
            }

            else -> (component as ActivityHost).mActivity.finish()
        }
    }
}
