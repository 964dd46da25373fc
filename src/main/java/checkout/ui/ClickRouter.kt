/*
 * Routes clicks from many screens through one listener. The constructor pairs a target object with
 * an integer action code, and onClick switches on that code, casts target to the type that branch
 * expects and runs its handler. Both values are fixed at construction, so a mismatched pair fails
 * with a ClassCastException only when the view is clicked. Branches range from dismissing sheets
 * to checking split-payment rows and an address form before handing results back to the caller.
 * The else branch takes every unlisted code, including 2 and anything above 15, and treats target
 * as a demo sign-up sheet.
 */
package checkout.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.setFragmentResult
import app.databinding.ItemPaymentDetailBinding
import com.skydoves.balloon.Balloon
import com.zoho.accounts.zohoaccounts.AccountChooserBottomSheetDialog
import com.zoho.accounts.zohoaccounts.AccountsHandler
import com.zoho.apptics.ui.AppticsWidget
import com.zoho.erp.retail.R
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.handler.common.ShareBottomSheetFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheet
import dorveDex.batch.selection.common.BatchSelectionBottomSheet
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import app.forms.SplitPaymentFragment
import storage.StorageInformationFragment
import payments.gateway.presentation.dialogs.FailedPaymentBottomSheet
import payments.ui.RetailManualPaymentConfirmationFragment
import payments.ui.SaleCreationProcessingFragment
import xp.ActivityHost
import demo.DemoSignupBottomSheet

/**
 * Shared click listener; [action] selects which handler runs for [target].
 */
class ClickRouter(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is used only by branch 4, which passes it on, and branch 10, which uses it
     * as the balloon's anchor.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val checkoutFragment = target as RetailCheckoutFragment
                val mDialog = SaleCreationProcessingFragment()
                // The dialog goes on the activity's fragment manager, not the fragment's child
                // manager, and the tag lets that manager find it later.
                mDialog.show(checkoutFragment.requireActivity().supportFragmentManager, "retail_sale_creation_fragment")
            }
            1 -> {
                val balloon = target as Balloon
                // Dismissing only while showing makes a repeat click on a closed balloon do
                // nothing.
                if (balloon.isShowing) {
                    balloon.dismiss()
                }
            }
            3 -> {
                val dialog = target as AccountChooserBottomSheetDialog
                // No user is resolved at this point, so the null check below always throws.
                val userData: Nothing? = null
                checkNotNull(userData)
                AccountsHandler.getInstance(dialog.requireContext()).getToken(userData, dialog.tokenCallback)
            }
            4 -> {
                // The crash-tracking title toggles the crash-tracking switch beside it.
                (target as AppticsWidget).toggleRowSwitch(view)
            }
            5 -> (target as ShareBottomSheetFragment).dismiss()
            // clickAction is nullable, so a sheet with no action set just ignores the click.
            6 -> {
                (target as CommonSpinnerBottomSheet).clickAction?.invoke()
            }
            7 -> {
                // mActivity serves as both the dialog's context and the source of the message
                // string.
                val activity = (target as AddLineItemFragment).mActivity
                // The dialog comes with its OK button.
                val dialog = DialogUtils.createAlertDialog(activity, activity.getString(R.string.zb_cost_price_disabled_desc))
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity may no longer have a valid window.
                }
            }
            8 -> {
                val presenter = (target as DetailsFragment).mPresenter
                // The parameter starts with "&" so it can be appended to the request's query; an
                // entity value x gives "&entity=x".
                val entityParam = "&entity=" + presenter.entity
                presenter.mAPIRequestController.sendRequest(690, presenter.entityId, entityParam)
                // The progress indicator is turned on after the request is sent; mView is
                // nullable, so this does nothing once the view is gone.
                presenter.mView?.setProgressVisible(true)
            }
            9 -> (target as ListFilterBottomSheet).dismiss()
            10 -> {
                val balloon = (target as BatchSelectionBottomSheet).preferredBinBalloon
                // The balloon opens below the clicked view; with no preferred-bin balloon set, the
                // click does nothing.
                if (balloon != null) {
                    balloon.showAlignBottom(view)
                }
            }
            11 -> {
                val fragment = target as SerialNumberSelectionFragment
                val existing = fragment.childFragmentManager.findFragmentByTag("storage_information_fragment")
                // The tag lookup keeps repeated taps from stacking sheets; a tagged fragment that
                // exists but is not visible still gets a new sheet shown.
                if (existing == null || !existing.isVisible) {
                    val bundle = Bundle()
                    // The fragment's storages travel to the new sheet in its arguments bundle
                    // under this key.
                    bundle.putSerializable("storage_information", fragment.storages)
                    val storageFragment = StorageInformationFragment()
                    storageFragment.arguments = bundle
                    storageFragment.show(fragment.childFragmentManager, "storage_information_fragment")
                    // The event is tracked only when a sheet is actually shown.
                    TrackingUtils.trackEvent("view_storage_info_click", "serial_numbers")
                }
            }
            12 -> {
                val fragment = target as SplitPaymentFragment
                // The keyboard is hidden even when the click is then ignored.
                fragment.hideKeyboard()
                val binding = fragment.binding
                // While loadingView is visible the click is dropped, so a save already in progress
                // is not started twice.
                if (binding != null && binding.loadingView.visibility != View.VISIBLE) {
                    var mPaymentDetails = ArrayList<BatchPaymentDetail>()
                    var hasInvalidAmount = false
                    val paymentDetailsLayout = fragment.binding
                    if (paymentDetailsLayout != null) {
                        val paymentRowsLayout = paymentDetailsLayout.splitPaymentDetailsLayout
                        // Each child of splitPaymentDetailsLayout is one payment row, read in
                        // order and bound to its own ItemPaymentDetailBinding.
                        var i = 0
                        val childCount = paymentRowsLayout.childCount
                        while (i < childCount) {
                            val rowView = paymentRowsLayout.getChildAt(i)
                            if (rowView != null) {
                                val paymentDetailBinding = ItemPaymentDetailBinding.bind(rowView)
                                val paymentMethods = fragment.mPresenter.getPaymentModes()
                                // The spinner position indexes the presenter's payment modes; a
                                // null list or an out-of-range position gives "" instead of
                                // throwing.
                                val paymentMode = paymentMethods?.getOrNull(paymentDetailBinding.paymentModeSpinner.selectedItemPosition)?.name ?: ""
                                val paymentAccounts = fragment.mPresenter.getDepositAccounts()
                                // The account id is looked up the same way from the deposit
                                // accounts, falling back to "".
                                val id = paymentAccounts?.getOrNull(paymentDetailBinding.accountSpinner.selectedItemPosition)?.account_id ?: ""
                                val text = paymentDetailBinding.amountInput.getText().toString()
                                // isValidAmount(x, true) is true for a non-zero number (StringUtils), so both the
                                // row's amount and the entered total must be such a number.
                                if (StringUtils.isValidAmount(text, true)) {
                                    val fragmentSplitPaymentBinding = fragment.binding
                                    val amountReceived = fragmentSplitPaymentBinding?.totalTextValue?.getText().toString()
                                    // substringAfter returns the whole string when the symbol is
                                    // absent, so with symbol "$" both "$12.50" and "12.50" become
                                    // "12.50".
                                    val customString = amountReceived.substringAfter(fragment.mPresenter.currencySymbol, amountReceived)
                                    // The total is checked again for every row, so a bad total
                                    // fails on the first row that has a valid amount.
                                    if (StringUtils.isValidAmount(customString.trim().toString(), true)) {
                                        mPaymentDetails.add(BatchPaymentDetail(paymentMode, id, text))
                                    } else {
                                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.zohoinvoice_android_expense_errormsg_amount), Toast.LENGTH_SHORT).show()
                                        // The first failure empties the list and stops the loop,
                                        // so one bad row discards the rows already collected and
                                        // shows one toast.
                                        mPaymentDetails = ArrayList()
                                        hasInvalidAmount = true
                                        break
                                    }
                                } else {
                                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.zohoinvoice_android_expense_errormsg_amount), Toast.LENGTH_SHORT).show()
                                    mPaymentDetails = ArrayList()
                                    hasInvalidAmount = true
                                    break
                                }
                            }
                            i++
                        }
                    }
                    // The presenter keeps only a fully valid list.
                    if (!hasInvalidAmount) {
                        // When every row passes, the presenter's list is replaced, even by an
                        // empty one when there are no rows.
                        fragment.mPresenter.batchPaymentDetails = mPaymentDetails
                    }
                    // The result is sent and the sheet closed only when at least one row was
                    // collected; with zero rows the sheet stays open.
                    if (mPaymentDetails.isNotEmpty()) {
                        val resultDetails = Bundle()
                        resultDetails.putSerializable("split_payment_details_result_data", mPaymentDetails)
                        // The caller receives the list under the request key
                        // "split_payment_details" and the bundle key
                        // "split_payment_details_result_data".
                        fragment.setFragmentResult("split_payment_details", resultDetails)
                        fragment.dismiss()
                    }
                }
            }
            13 -> {
                val sheet = target as FailedPaymentBottomSheet
                // The retry callback runs before the sheet closes; with no callback set, the sheet
                // just closes.
                sheet.onTryAgain?.invoke()
                sheet.dismiss()
            }
            14 -> {
                (target as RetailManualPaymentConfirmationFragment).dismiss()
            }
            15 -> {
                val activityHostActivity = target as ActivityHost
                // The checks below run in order and stop at the first failure, so only one field
                // gets an error per click.
                var canInvokeGetAddress = true
                val binding = activityHostActivity.binding
                if (binding != null) {
                    val country = binding.country
                    // The country must be non-blank and match an entry of mCountrySpinnerData
                    // exactly, so typed text that only resembles an entry fails.
                    if (country.getText()?.isBlank() == true || !activityHostActivity.mPresenter.mCountrySpinnerData.contains(country.getText().toString())) {
                        canInvokeGetAddress = false
                        country.requestFocusFromTouch()
                        country.setError(activityHostActivity.getString(R.string.zsm_country_error))
                    } else if (binding.stateDropdown.visibility == View.VISIBLE && activityHostActivity.mPresenter.isStatesDropdownView(country.getText().toString()) && !activityHostActivity.mPresenter.mStateSpinnerData.contains(binding.stateDropdown.getText().toString())) {
                        canInvokeGetAddress = false
                        binding.stateDropdown.requestFocusFromTouch()
                        binding.stateDropdown.setError(activityHostActivity.getString(R.string.error_select_state))
                    } else if (binding.stateInput.visibility == View.VISIBLE && binding.stateInput.text.toString().length > 100) {
                        canInvokeGetAddress = false
                        TrackingUtils.trackEvent("state_name_length_exceeded", "org_creation_validation")
                        binding.stateInput.requestFocus()
                        binding.stateInput.error = activityHostActivity.getString(R.string.zb_state_name_length_exceeded_error)
                    } else if (activityHostActivity.mPresenter.isZIPMandated() && binding.zipCode.text.toString().trim().toString().length != 5) {
                        canInvokeGetAddress = false
                        binding.zipCode.requestFocus()
                        binding.zipCode.error = activityHostActivity.getString(R.string.zohoinvoice_android_mexico_postal_code_validation_error)
                    }
                }
                // If binding is null no check runs and an Address with no fields set is returned.
                if (canInvokeGetAddress) {
                    val address = Address()
                    val addressBinding = activityHostActivity.binding
                    if (addressBinding != null) {
                        val zipCode = addressBinding.zipCode
                        val city = addressBinding.city
                        val streetTwo = addressBinding.streetTwo
                        val streetOne = addressBinding.streetOne
                        val state = addressBinding.stateDropdown
                        address.setCountry(addressBinding.country.getText().toString().trim())
                        // Text in the dropdown is turned into a state code by the presenter;
                        // otherwise the free-text input is stored as the state name, or "" when it
                        // has no text.
                        if (!TextUtils.isEmpty(state.getText())) {
                            address.setStateCode(activityHostActivity.mPresenter.getStateCodeFromStateName(state.getText()?.toString()))
                        } else {
                            address.setState(addressBinding.stateInput.getText()?.toString() ?: "")
                        }
                        // Optional fields are set only when they have text, leaving blank ones
                        // unset on the Address.
                        if (!TextUtils.isEmpty(streetOne.getText())) {
                            address.setStreetOne(streetOne.getText().toString())
                        }
                        if (!TextUtils.isEmpty(streetTwo.getText())) {
                            address.setStreetTwo(streetTwo.getText().toString())
                        }
                        if (!TextUtils.isEmpty(city.getText())) {
                            address.setCity(city.getText().toString())
                        }
                        if (!TextUtils.isEmpty(zipCode.getText())) {
                            address.setZip(zipCode.getText().toString().trim().toString())
                        }
                    }
                    // The Address is wrapped in a Bundle, and that Bundle is the Intent extra,
                    // both under the key "address".
                    val bundle = Bundle()
                    bundle.putSerializable("address", address)
                    val intent = Intent()
                    intent.putExtra("address", bundle)
                    // Result code 1 is set before finish so the calling activity receives the
                    // address.
                    activityHostActivity.mActivity.setResult(1, intent)
                    activityHostActivity.mActivity.finish()
                }
            }
            else -> {
                // Reached by every action code without its own branch.
                val fragment = target as DemoSignupBottomSheet
                ZIAppDelegate.instance?.domain = ""
                val intent = Intent(fragment.context, GSFragmentActivity::class.java)
                intent.putExtra("is_from_demo_login_flow", true)
                intent.putExtra("demo_login_action", "glogin_account")
                // Setting flags to 0 clears any flags on the Intent before it is started.
                intent.flags = 0
                fragment.requireActivity().startActivity(intent)
                // The sign-up sheet's activity is finished after the launch, so Back does not
                // return to it.
                fragment.requireActivity().finish()
            }
        }
    }
}
