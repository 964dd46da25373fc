/*
 * Routes a single click to one of seventeen screen-specific handlers chosen by the action number
 * given at construction, with target holding the screen or component that handler acts on. Each
 * branch casts target to the one concrete type it expects and then opens a sheet, fires an event
 * or navigates. No state is shared between branches. The listener keeps nothing between clicks
 * beyond the two constructor values.
 */
package app.listeners

import android.view.WindowManager
import com.zoho.erp.retail.R

// Click listener shared by several screens; action selects which handler runs on target.
class ClickDispatcher4(@JvmField val target: Any, @JvmField val action: Int) : android.view.View.OnClickListener {
    /**
     * Each branch casts target unchecked, so pairing an action number with a target of another
     * type throws ClassCastException on the first click. Any action not listed, including
     * negatives and values above 16, falls into the final branch.
     */
    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                val self = target as TaxSettingsFragment
                // orEmpty turns a null domain into an empty string and ifBlank swaps empty or
                // whitespace-only values for the fallback, so the link is always formatted with a
                // non-blank domain.
                val domain = com.zoho.finance.util.DensityUtils.getDomain().orEmpty().ifBlank { "webapp.example" }
                val webLink = self.getString(R.string.zb_web_app_link, domain)
                // The same link is shown in the sheet and handed to the click callback, which
                // builds a new ActionFunction with action 0, the fragment and the link on each
                // invocation.
                com.zoho.invoice.compose.components.showInfoBottomSheet(
                    self.mActivity,
                    webLink,
                    { ActionFunction(0, self, webLink).invoke() },
                    self.getString(R.string.tax_only_on_web_title),
                    self.getString(
                        R.string.tax_only_on_web_message,
                        self.getString(R.string.app_name),
                        webLink
                    ),
                    self.getString(R.string.tax_only_on_web_cta),
                )
            }
            1 -> {
                val self = target as ui.listeners.SearchFragment
                self.performAdvanceSearch(false)
                // Arguments that are null or lack the flag count as false, so clearing happens
                // only after an advance search that was opened with the flag set to true.
                if (self.arguments?.getBoolean("is_advance_search", false) == true) {
                    self.clearSearchArguments()
                }
            }
            2 -> {
                (target as com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment).dismiss()
            }
            3 -> {
                (target as com.zoho.invoice.modules.common.list.ListFragment).openEntity("cash_out")
            }
            4 -> {
                (target as com.zoho.invoice.modules.contact.details.ContactDetailsFragment).expandDetails(false)
            }
            5 -> {
                val self = target as com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
                // The clicked view itself is cast to TextView, so this action must only be
                // attached to a TextView.
                self.callContactPerson(v as android.widget.TextView)
            }
            6 -> {
                val self = target as com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
                val viewModel = self.viewModel.value
                viewModel.sendEvent("update_tracking_details", "")
            }
            7 -> {
                (target as com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TransporterListBottomSheetFragment).dismiss()
            }
            8 -> {
                (target as com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment)
                    .viewModel
                    .onAction(expense.intent.ExpenseEvent.BooleanValueEvent("itemizedExpenseSelection", true))
            }
            9 -> {
                (target as com.zoho.invoice.modules.transactions.common.details.DetailsFragment).setLoading(false)
            }
            10 -> {
                val self = target as com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
                // When details is null, all three bundle entries are stored as null and the tax
                // sheet is still shown.
                val details = self.presenter.details
                val taxSummary = details?.taxSummary
                val bundle = android.os.Bundle()
                bundle.putSerializable("tax", taxSummary)
                bundle.putString("tax_total", details?.taxTotalFormatted)
                bundle.putString("taxable_total", details?.bcyTaxableTotalFormatted)
                val fragment = com.zoho.invoice.modules.transactions.common.details.TaxDetailsBottomSheetFragment()
                fragment.arguments = bundle
                fragment.show(self.childFragmentManager, "tax_summary_bottomsheet_fragment")
            }
            11 -> {
                val self = target as com.zoho.invoice.ui.EwayBillsSettingsActivity
                // With no settings loaded, the click does nothing.
                self.ewayBillSettings?.let { settings ->
                    val bundle = android.os.Bundle()
                    bundle.putSerializable("ewayBillSettings", settings)
                    val fragment = com.zoho.invoice.ui.EwayBillRegisterFragment()
                    fragment.arguments = bundle
                    fragment.show(self.getSupportFragmentManager(), "ewayBillRegisterFragment")
                }
            }
            12 -> {
                val self = target as common.ui.RetailHomeFragment
                // The current register state picks the opposite module: an open register leads to
                // close_register, a closed one to open_register.
                if (self.prefetchViewModel.prefetchRepo.registerRepo.isRegisterOpen()) {
                    analytics.ModuleNavigator.navigateToModule(null, "close_register", self)
                } else {
                    analytics.ModuleNavigator.navigateToModule(null, "open_register", self)
                }
            }
            13 -> {
                val self = target as bankaccount.BankAccountEditFragment
                self.mActivity.showExitConfirmationDialog(com.zoho.invoice.address.fragment.DialogClickListener(5, self))
            }
            14 -> {
                val self = target as com.zoho.invoice.modules.item.create.common.ItemCreateFragment
                // Builds the data for a picker of classification codes, where every entry is
                // formatted the same way as the preselected value so that the two strings can
                // match.
                val itemCodeMetaParam = self.presenter.getItemCode()
                val itemCodeValues = self.presenter.getItemCodeValues()
                val dataList = java.util.ArrayList<String>()
                // A null value list leaves dataList empty rather than failing.
                itemCodeValues?.forEach { value ->
                    dataList.add(com.zoho.invoice.modules.item.create.common.BaseItemFragment.formatClassificationCode(value))
                }
                val selectedNode = self.presenter.itemDetails?.getItemCodeValue(itemCodeMetaParam.valueNode)
                // The stored code is looked up among the values and formatted when found. For
                // example, a stored code with no matching value is passed on raw and unformatted,
                // while an empty stored code gives null and so no preselection.
                val selectedFilter = if (com.zoho.invoice.util.StringUtils.isNotEmpty(selectedNode)) {
                    itemCodeValues?.find { it.classificationCode == selectedNode }
                        ?.let { com.zoho.invoice.modules.item.create.common.BaseItemFragment.formatClassificationCode(it) } ?: selectedNode
                } else {
                    null
                }
                val bundle = android.os.Bundle()
                // A missing field name becomes an empty title.
                bundle.putString("title", itemCodeMetaParam.fieldName ?: "")
                bundle.putStringArrayList(app.constants.AppConstants.dataKey, dataList)
                bundle.putString("selectedFilter", selectedFilter)
                bundle.putString("entity", "item_code_values")
                // Free-text entries are allowed only when the metadata permits creating new codes.
                bundle.putBoolean("is_custom_entries_allowed", itemCodeMetaParam.canAllowCreation)
                bundle.putBoolean("is_multi_line_allowed", true)
                val fragment = com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet(null)
                fragment.arguments = bundle
                fragment.show(self.getParentFragmentManager(), "common_spinner_bottomsheet")
            }
            15 -> {
                val self = target as tooltip.TooltipBalloon
                // The balloon is dismissed before the optional listener is told, so the listener
                // runs with the balloon already closed.
                self.dismiss()
                self.listener?.onDismissed()
            }
            16 -> {
                val self = target as item.ui.screen.RetailLineItemFragment
                val lineItem = self.lineItem
                // The tag lookup stops a second unit-conversion sheet from opening on repeated
                // taps while one is already attached. Nothing happens without a line item.
                if (lineItem != null && self.getChildFragmentManager().findFragmentByTag("item_unit_conversions_fragment") == null) {
                    // A null unit conversion id is sent as an empty string, while the unit and
                    // group ids are passed as they are.
                    val bundle = androidx.core.os.bundleOf(
                        "unit_conversion_id" to (lineItem.unit_conversion_id ?: ""),
                        "unit_id" to lineItem.base_unit_id,
                        "unit_group_id" to lineItem.unit_group_id
                    )
                    val fragment = com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment()
                    fragment.arguments = bundle
                    fragment.show(self.getChildFragmentManager(), "item_unit_conversions_fragment")
                }
            }
            else -> {
                val self = target as payments.ui.RetailCashDenominationFragment
                val currentFocus = self.mActivity.getCurrentFocus()
                val activity: android.app.Activity = self.mActivity
                // Hide the keyboard before validating the entered amount
                val focus = currentFocus ?: activity.getCurrentFocus()
                if (focus != null) {
                    // The "input_method" string is the platform key for the input method service.
                    val service = activity.getSystemService("input_method") as android.view.inputmethod.InputMethodManager
                    service.hideSoftInputFromWindow(focus.windowToken, 0)
                    // Besides hiding the keyboard now, the window's soft input mode is set to
                    // hidden.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                // Only an entered sum that reaches the bill total is accepted. The payment is
                // recorded for the bill total, not the sum, so denominations of 120 against a bill
                // of 100 add a payment of 100.
                if (self.sumDenominations() >= self.billTotal) {
                    val validInput = self.invoiceViewModel.addPayment(
                        self.billTotal,
                        self.paymentTender,
                        null,
                        null
                    )
                    // On success the processing sheet is shown on the activity's manager. On
                    // failure the parent manager gets a pop_back result with an empty bundle.
                    if (validInput) {
                        payments.ui.SaleCreationProcessingFragment().show(
                            self.requireActivity().supportFragmentManager,
                            "retail_sale_creation_fragment"
                        )
                    } else {
                        self.getParentFragmentManager().setFragmentResult("pop_back", androidx.core.os.bundleOf())
                    }
                } else {
                    // A sum below the total records nothing and only shows the invalid-amount
                    // message.
                    com.zoho.invoice.util.InvoiceUtil.showToast(
                        self.mActivity,
                        self.getString(R.string.zb_invalid_amount_error)
                    )
                }
            }
        }
    }
}
