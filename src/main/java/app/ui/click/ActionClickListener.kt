/*
 * Routes a click to one of many screen actions, picked by an integer code fixed at construction
 * together with the object that action works on. Each click casts that object to the type its
 * branch expects and calls into it, so a code paired with the wrong kind of object fails with a
 * ClassCastException only when the view is tapped. Codes 0 to 24 have their own branches, and
 * every other code is treated as a location list sheet that opens an address entry form. The
 * listener keeps no state of its own between clicks; each branch reads and writes the fragment's
 * bindings, presenter or view model directly.
 */
package app.ui.click

import vellaTor.viewmodel.VellaTorViewModel
import app.dialog.ButtonClickListener
import com.zoho.invoice.base.BaseFragment.Companion.runOrShowDemoSignup
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.b1_2
import androidx.compose.material.q1_2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.constants.AppConstants
import app.contactselect.CommunicationSelector
import app.invoice.calc.DiscountUtils
import app.notifications.NotificationPermissionHelper
import app.sheets.TdsAmountBottomSheet
import app.support.SupportBannerFragment
import analytics.ModuleNavigator
import cart.viewmodel.BalloonViewHelper
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.handler.common.CommonWarningBottomSheet
import com.zoho.invoice.launcher.OtherAppOrganizationsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListMoreActionsFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet
import com.zoho.invoice.modules.transactions.common.create.handlers.VatBasisBottomSheet
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import common.ui.ModuleSelectionFragment
import dashboard.BusinessDashboardFragment
import expense.navigation.ExpenseScreen
import expense.navigation.getExpenseNavigator
import expense.navigation.ExpenseNavigator
import item.ui.screen.RetailLineItemFragment
import location.list.LocationListBottomSheet
import ui.screen.OrgAddressFragment
import java.math.RoundingMode

/**
 * Click listener that runs the action selected by [actionId] on the screen or callback held in [fragment].
 */
class ActionClickListener(val fragment: Any, val actionId: Int) : View.OnClickListener {
    /**
     * Wraps a plain three-argument callback so it can serve as a click listener; actionId 23 makes
     * every click invoke it with "serial_numbers", false and an empty string.
     */
    constructor(function: Function3<String, Boolean, String, Unit>) : this(function, actionId = 23)
    /**
     * Dispatches on actionId. Branches that read view through a non-null assertion or a cast (3, 6
     * and 16) need the listener attached to a real view, and branch 3 also needs an Int tag on it.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                (fragment as CreateRaltaTraFragment)
                fragment.mActivity.let {
                    // The message dialog is built on the fragment's activity, so it needs an
                    // activity context rather than the fragment itself.
                    val dialog = AlertDialog.Builder(it).setMessage(it.getString(R.string.zb_delivery_challan_type_info)).create()
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, it.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                    // Showing a dialog while the activity's window token is no longer valid throws
                    // BadTokenException; the empty catch turns that into a silent no-op instead of
                    // a crash.
                    try {
                        dialog.show()
                    } catch (_: WindowManager.BadTokenException) {
                    }
                }
            }

            1 -> {
                (fragment as SupportBannerFragment).openWebinar()
            }

            2 -> {
                (fragment as CommonWarningBottomSheet)
                // Nothing opens when the sheet has no more-info link.
                fragment.moreInfoLink?.let {
                    InvoiceUtil.openUrlInBrowser(fragment.requireContext(), it)
                }
            }

            3 -> {
                (fragment as OtherAppOrganizationsActivity).apply {
                    // The progress bar is shown before the request is sent, so the response path
                    // is what has to hide it again.
                    showProgressBar(true)
                    // The clicked row's tag is read as a position in orgList. For tag 2, the third
                    // organization's companyID is sent; when orgList or that entry is null, an
                    // empty id is sent instead.
                    val selectedItem = view?.tag as Int
                    ApiRequestHelper.sendRequest(
                        controller = mAPIRequestController,
                        requestCode = 405,
                        entityId = orgList?.get(selectedItem)?.companyID ?: ""
                    )
                }
            }

            4 -> {
                (fragment as ListFragment).showEWayBillFilterSheet()
            }

            5 -> {
                (fragment as ListMoreActionsFragment).selectCompactView()
            }

            6 -> {
                (fragment as ContactCreateFragment).handleClick(view!!)
            }

            7 -> {
                (fragment as ContactOtherDetailsFragment).apply {
                    // Treats a null binding like a collapsed section: the else branch runs, and
                    // its safe calls then do nothing.
                    if (binding?.eInvoice?.detailsLayout?.isVisible == true) {
                        binding?.eInvoice?.detailsLayout?.isVisible = false
                        binding?.eInvoice?.expandArrow?.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.ic_arrow_drop_down_single_line
                            )
                        )
                    } else {
                        binding?.eInvoice?.detailsLayout?.isVisible = true
                        binding?.eInvoice?.expandArrow?.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity, R.drawable.rotate_down_arrow_single_line
                            )
                        )
                    }
                }
            }

            8 -> {
                (fragment as ItemDetailsBottomSheetFragment).dismiss()
            }

            9 -> {
                (fragment as ExpenseFragment).let { expenseFragment ->
                    val eligibility =
                        expenseFragment.viewModel.uiState.value.expenseData.itcEligibility
                            ?: "eligible"
                    val args = bundleOf(
                        "itc_eligibility" to eligibility,
                        "toolbar_color_res" to expenseFragment.toolbarColor
                    )
                    // The toolbar colour travels in the same bundle, so the destination screen can
                    // match the expense screen's toolbar.
                    ExpenseNavigator.showScreen(expenseFragment.getExpenseNavigator(),
                        ExpenseScreen.Toolbar.ExpenseToolbarDestination, args)
                }
            }

            10 -> {
                (fragment as SettingsFragment).apply {
                    // The action only runs through runOrShowDemoSignup, which takes the work as a
                    // lambda.
                    runOrShowDemoSignup { b1_2(this, 12).invoke() }
                }
            }

            11 -> {
                (fragment as StateListBottomSheet).dismiss()
            }

            12 -> {
                (fragment as CommunicationSelector).apply {
                    // This toggles all boxes at once. If every contact person is already selected,
                    // all are cleared. Otherwise, including when contactPersons is null, all
                    // are checked.
                    if (contactPersons != null && selectedCount == contactPersons!!.size) {
                        for (item in checkBoxes) {
                            item.isChecked = false
                        }
                    } else {
                        for (item in checkBoxes) {
                            item.isChecked = true
                        }
                    }
                }
            }

            13 -> {
                (fragment as VatBasisBottomSheet).dismiss()
            }

            14 -> {
                (fragment as AddLineItemFragment).apply {
                    // Captures the unit label as shown before the toggle; currentValue is later
                    // reused to hold the converted amount text.
                    var currentValue: String? = binding?.invoicedTypeView?.text.toString()
                    // The unit switches only for lines with progress-invoice details. Without
                    // them, the field's value is still converted below using the default
                    // "percentage" type.
                    if (mPresenter.lineItem?.progressInvoiceDetails != null) {
                        // Toggles between a percent sign and the currency symbol and records the
                        // matching invoicedType, so the label and the stored type always change
                        // together.
                        if (currentValue == mActivity.getString(R.string.percentage_symbol)) {
                            binding?.invoicedTypeView?.text =
                                AppUtils.getCurrencySymbol(mActivity)
                            mPresenter.lineItem?.progressInvoiceDetails?.invoicedType =
                                "amount"
                        } else {
                            binding?.invoicedTypeView?.text =
                                mActivity.getString(R.string.percentage_symbol)
                            mPresenter.lineItem?.progressInvoiceDetails?.invoicedType =
                                "percentage"
                        }
                    }
                    // The watcher is set up with false before the field is rewritten and with true
                    // only afterwards, so the converted value is written while it is in that
                    // state.
                    setInvoicedValueWatcher(false)
                    binding?.invoicedAmountEdittext?.text?.toString()?.let {
                        // Only numeric input is converted. Other text leaves the field as it is
                        // and just turns the watcher back on.
                        if (StringUtils.isNumeric(it)) {
                            currentValue = itemHandler?.run {
                                // The type read here is the one set just above, so the field's old
                                // value is converted into the unit that was just selected.
                                var amountTypeStr = mPresenter.lineItem?.progressInvoiceDetails?.invoicedType ?: "percentage"
                                var valueForCurrencySelected = binding?.invoicedAmountEdittext?.text.toString()
                                if (amountTypeStr == "percentage") {
                                    // Amount to percentage: with 250 entered and a quoteItemTotal
                                    // of 1000, 250 / 1000 × 100 gives 25, rounded half-up to
                                    // decimalPlaces. A missing total falls back to 1.0, so the
                                    // result becomes the entered value times 100.
                                    StringUtils.toDecimal(valueForCurrencySelected.toDouble().div(mPresenter.lineItem?.progressInvoiceDetails?.quoteItemTotal ?: 1.0).times(100)).setScale(decimalPlaces,
                                        RoundingMode.HALF_UP).toString()
                                } else {
                                    if (StringUtils.isNumeric(valueForCurrencySelected)) {
                                        // Percentage to amount: with 25 entered and a total of
                                        // 1000, 25 / 100 × 1000 gives 250. Here a missing total
                                        // falls back to 0.0, which makes the result zero.
                                        StringUtils.toDecimal((StringUtils.parseDouble(valueForCurrencySelected).div(100)).times(mPresenter.lineItem?.progressInvoiceDetails?.quoteItemTotal ?: 0.0)).setScale(decimalPlaces,
                                            RoundingMode.HALF_UP).toString()
                                    } else {
                                        mActivity.getString(R.string.constant_zero)
                                    }
                                }
                            }
                            // If itemHandler is null, the run block yields null, and that null is
                            // what setText receives.
                            binding?.invoicedAmountEdittext?.setText(currentValue)
                            // Turning the watcher back on is posted to the field's queue, so it
                            // runs after the setText call above has been handled.
                            binding?.invoicedAmountEdittext?.post(Runnable { setInvoicedValueWatcher(addAmountChangeWatcher = true, isCurrency = true) })
                        } else {
                            setInvoicedValueWatcher(addAmountChangeWatcher = true, isCurrency = true)
                        }
                    }
                }
            }

            15 -> {
                (fragment as OtherDetailsFragment).let { otherDetailsFragment ->
                    InvoiceUtil.also { invoiceUtil ->
                        otherDetailsFragment.apply {
                            // The help link is built by formatting a string resource with the
                            // current domain and "erp".
                            invoiceUtil.openUrlInBrowser(
                                mActivity,
                                getString(
                                    R.string.zb_amazon_pii_help_doc_link, DensityUtils.getDomain(),
                                    "erp"
                                )
                            )

                        }
                    }
                }
            }

            16 -> {
                (fragment as InviteUserFragment).let { inviteUserFragment ->
                    BalloonViewHelper.showBalloon(
                        view!!,
                        inviteUserFragment.createBalloon(
                            inviteUserFragment.getString(R.string.etims_additional_details_reqd_text),
                            1.0F, R.color.primary_background_color,
                            R.color.zb_primary_text, null
                        )
                    )
                }
            }

            17 -> {
                // Passes no bundle, so the settings module opens without any filter or arguments.
                ModuleNavigator.navigateToModule(null, "settings", fragment as ModuleSelectionFragment)
            }

            18 -> {
                (fragment as OrgAddressFragment).onAddressAction()
            }
            19 -> {
                (fragment as ItemCreateFragment).openUnitSelector()
            }
            20 -> {
                (fragment as RetailLineItemFragment).let { retailLineItemFragment ->
                    var generatedErrorMessage = ""

                    retailLineItemFragment.binding?.discountSection.let { discountSection ->
                        if (retailLineItemFragment.viewModel.isItemLevelDiscount() &&
                            !StringUtils.isNumeric(discountSection?.discountEdit?.text?.toString()) &&
                            StringUtils.isNotEmpty(discountSection?.discountEdit?.text?.toString())){ generatedErrorMessage = retailLineItemFragment.getString(R.string.zb_discount_error_message)
                        }
                        // This check does not depend on item-level discounts. For example, 150
                        // with the percent chip selected shows the over-100 message.
                        if (discountSection?.discountTypeGroup?.checkedChipId == R.id.percent_discount &&
                            StringUtils.parseDouble(discountSection?.discountEdit?.text?.toString()) > 100.0){ generatedErrorMessage = retailLineItemFragment.getString(R.string.zb_discount_greater_than_100_error_message)
                        }
                        if (generatedErrorMessage.isNotEmpty()){
                            discountSection?.discountErrorText?.isVisible = true
                            discountSection?.discountErrorText?.text = generatedErrorMessage
                        } else {
                            // Saving goes ahead only when isEmptyValue(..., false) reports true
                            // for the quantity text. Otherwise the quantity field takes focus and
                            // shows the quantity error, and the sheet stays open.
                            retailLineItemFragment.binding?.priceInclude?.quantityEditText?.text?.toString().let {
                                if (!StringUtils.isEmptyValue(it, false)){
                                    retailLineItemFragment.binding?.priceInclude?.quantityEditText?.requestFocus()
                                    retailLineItemFragment.binding?.priceInclude?.quantityEditText?.error = retailLineItemFragment.getString(R.string.zb_quantity_error_message)
                                } else {
                                    // The cart line is looked up by the fragment line's
                                    // cartLineId. If no cart line matches, nothing is saved and
                                    // the sheet stays open.
                                    retailLineItemFragment.viewModel.findLineByCartId(retailLineItemFragment.lineItem?.cartLineId)?.let {
                                        // The discount is written to the cart line only for
                                        // item-level discounts, and its error text is hidden at
                                        // the same time, since validation passed.
                                        if (retailLineItemFragment.viewModel.isItemLevelDiscount()){
                                            discountSection?.discountErrorText?.isVisible =false
                                            DiscountUtils.setDiscountValue(it, discountSection?.discountEdit?.text?.toString(),
                                                retailLineItemFragment.viewModel.transactionDetails?.discount_type, discountSection?.discountTypeGroup?.checkedChipId == R.id.percent_discount)
                                        }
                                        // Rounding uses the fragment's own copy of the line when
                                        // it has one, and falls back to the cart line otherwise.
                                        val lineForQuantity = retailLineItemFragment.lineItem ?: it
                                        it.quantity = VellaTorViewModel.roundQuantity(
                                            lineForQuantity,
                                            StringUtils.parseDouble(retailLineItemFragment.binding?.priceInclude?.quantityEditText?.text?.toString()))
                                        // orEmpty makes a null id and an empty id count as equal,
                                        // so the unit conversion update runs only when the two ids
                                        // really differ.
                                        if (it.unit_conversion_id.orEmpty() != retailLineItemFragment.lineItem?.unit_conversion_id.orEmpty()) {
                                            retailLineItemFragment.viewModel.updateUnitConversion(
                                                itemId = it.item_id,
                                                cartLineId = it.cartLineId,
                                                unitConversionId = retailLineItemFragment.lineItem?.unit_conversion_id
                                            )
                                        }

                                        // Tells the parent fragment, under
                                        // "transaction_line_item_result", which cart line changed;
                                        // this is sent before the sheet dismisses itself.
                                        retailLineItemFragment.parentFragmentManager.setFragmentResult(
                                            "transaction_line_item_result",
                                            bundleOf("update_line_item" to true, "cart_line_item_id" to retailLineItemFragment.lineItem?.cartLineId)
                                        )
                                        retailLineItemFragment.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            21 -> {
                val tdsAmountBottomSheet = (fragment as TdsAmountBottomSheet)
                var flatAmount = tdsAmountBottomSheet.binding?.amountEdit?.text?.toString()
                // When isEmptyValue(..., false) reports true for the amount text, the raw text is
                // posted under the "flat_amount" key and the sheet closes. Otherwise the field
                // shows an error and takes focus, and the sheet stays open.
                if (StringUtils.isEmptyValue(flatAmount, false)) {
                    tdsAmountBottomSheet.parentFragmentManager.setFragmentResult(
                        "flat_amount"
                        , bundleOf("flat_amount" to flatAmount))
                    tdsAmountBottomSheet.dismiss()
                } else {
                    tdsAmountBottomSheet.binding?.amountEdit?.error = tdsAmountBottomSheet.getString(R.string.zb_flat_amount_error_message)
                    tdsAmountBottomSheet.binding?.amountEdit?.requestFocus()
                }
            }
            22 -> {
                (fragment as NotificationPermissionHelper).dismissBottomSheet()
            }
            23 -> {
                (fragment as Function3<String, Boolean, String, Unit>).invoke("serial_numbers", false, "")
            }
            24 -> {
                (fragment as BusinessDashboardFragment).let { dashFragment ->
                    val otherFilter = Bundle().apply {
                        // Opens the bills module with an overdue-status filter, passed under the
                        // app's filter key.
                        putString(AppConstants.filterByKey, "Status.Overdue")
                    }
                    ModuleNavigator.navigateToModule(otherFilter, "bills", dashFragment)
                }
            }
            else -> {
                (fragment as LocationListBottomSheet).apply {
                    // Settings.Global.getString returns null when the device has no DEVICE_NAME
                    // value, so the name builder here may receive null.
                    val deviceUsername = Settings.Global.getString(
                        requireContext().contentResolver, Settings.Global.DEVICE_NAME,
                    )
                    // Prefills the address form with a name built from the device name and with
                    // the address the presenter already holds.
                    val addressDetails = AddressDetails(
                        name = q1_2.e(deviceUsername, " Android"),
                        address = presenter.address
                    )

                    // The Configuration arguments are positional: appearance, the prefilled
                    // address, the allowed countries, the title, the extra-fields setting and the
                    // button title, in that order.
                    val configuration = AddressLauncher.Configuration(
                        PaymentSheet.Appearance(
                            shapes = PaymentSheet.Shapes(
                                cornerRadiusDp = 15f,
                                borderStrokeWidthDp = 0.2f
                            ),
                        ),
                        addressDetails,
                        buildSet {
                            // Seventeen countries are always allowed. "US" is added only when the
                            // presenter reports US support, so the set has 17 or 18 entries.
                            addAll(
                                listOf(
                                    "AU", "AT", "BE", "DK", "FI", "FR", "DE", "IE", "IT", "MY",
                                    "NL", "NZ", "PL", "SG", "SE", "CH", "GB"
                                )
                            )
                            if (presenter.isUsSupported) {
                                add("US")
                            }
                        },
                        getString(R.string.zb_create_location),
                        AddressLauncher.AdditionalFieldsConfiguration(
                            AddressLauncher.AdditionalFieldsConfiguration.FieldConfiguration.HIDDEN
                        ),
                        getString(R.string.zb_location_address),
                    )
                    // The launcher is presented from the presenter's host activity rather than
                    // from the sheet, so the address result goes through whatever the launcher was
                    // set up with.
                    addressLauncher.present(presenter.hostActivity,configuration)
                }
            }
        }
    }
}
