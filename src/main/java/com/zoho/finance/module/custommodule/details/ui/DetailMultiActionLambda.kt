/*
 * Packs three unrelated three-argument actions into one function object, with `id` choosing how
 * `target` and the arguments are cast. Id 0 renders the basic info section of a lazy item: it
 * takes the item scope, composer and change flags, and runs a composable that builds label/value
 * rows from the approval details state. Id 1 applies a list filter: it records a tracking event,
 * updates the filter UI state, and writes the same values into the saved state handle. Any other
 * id opens the add exchange rate sheet unless it is already the current destination. Argument
 * types must match the id.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.list.viewmodel.FilterUiState
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyExchangeRateRoute
import app.response.ApprovalDetailsState

@Suppress("UNCHECKED_CAST")
class DetailMultiActionLambda(val target: Any, val id: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        // Assigned only in the navigation branch.
        val s: String
        // id selects the basic info item, the list filter callback or the exchange rate navigation
        when(id) {
            0 -> {
                val state = target as State<ApprovalDetailsState>
                val content: @Composable LazyItemScope.() -> Unit = {
                    val rows = buildList {
                        // The date and created-by rows always appear, showing "-" when metadata is
                        // missing.
                        add(stringResource(R.string.zb_cm_date) to (state.value.metadata()?.date() ?: "-"))
                        add(stringResource(R.string.zb_cm_created_by) to (state.value.metadata()?.createdBy() ?: "-"))
                        // The submitted-by row is left out when the name is null or blank.
                        val submittedBy = state.value.details()?.submittedBy()?.takeIf { it.isNotBlank() }
                        if (submittedBy != null) {
                            add(stringResource(R.string.zb_cm_submitted_by) to submittedBy)
                        }
                        when (state.value.details()?.status()) {
                            "approved" -> {
                                // The last approver who approved, by flag or by status string, is
                                // shown. With approvers A and B both approved, B is shown.
                                val approverName = state.value.details()?.approvers_list?.lastOrNull { it.hasApproved || it.approval_status == "approved" }?.approver_name?.takeIf { it.isNotBlank() }
                                if (approverName != null) {
                                    add(stringResource(R.string.zb_cm_approved_by) to approverName)
                                }
                            }
                            "pending_approval" -> {
                                // For a pending record, the first approver marked as next approver
                                // is shown.
                                val approverName = state.value.details()?.approvers_list?.firstOrNull { it.is_next_approver }?.approver_name?.takeIf { it.isNotBlank() }
                                if (approverName != null) {
                                    add(stringResource(R.string.zb_cm_current_approver) to approverName)
                                }
                            }
                            else -> {}
                        }
                    }
                    CustomModuleBasicInfoSection(
                        metadata = rows,
                        status = state.value.details()?.status() ?: "",
                        statusFormatted = state.value.details()?.statusFormatted() ?: ""
                    )
                    CommonSpacer(R.dimen.zf_core_20dp)
                }
                // Run as the composable lambda it is (the lambda type cast checks arity 2 first and refuses it).
                (content as Any as ComposableLambda).invoke(first as LazyItemScope, second as Composer, third as Int)
            }
            1 -> {
                val model = target as CustomModuleListViewModel
                val filterType = first as Int
                val selectedKey = second as String
                val selectedValue = third as String
                // The event is sent before any state changes, using an empty module name when the
                // name is null.
                model.customModuleApiName.let { TrackingUtils.trackEventWithProperties("cm_list_filter_applied", "cm_list", mapOf("module_api_name" to (it ?: ""))) }
                // If a matching option is found, its label replaces the passed value, and a
                // non-null customViewId marks it as a custom view. Otherwise the passed value is
                // kept and isCustomView is false.
                CustomModuleListViewModel.findFilterOption(model.customViewsState.value?.filterOptions, selectedKey).let { option ->
                    val value = option?.label ?: selectedValue
                    model.filterUiState.value = FilterUiState(
                        isCustomView = option?.customViewId != null, selectedFilter = selectedKey, filterType = filterType,
                        selectedValue = value
                    )
                    // The saved state gets the same four values as filterUiState, including the
                    // label-resolved value rather than the raw one.
                    model.savedStateHandle.set("filter_type", filterType)
                    model.savedStateHandle.set("selected_key", selectedKey)
                    model.savedStateHandle.set("selected_value", value)
                    model.savedStateHandle.set("is_custom_view", option?.customViewId != null)
                }
            }
            else -> {
                val controller = target as NavHostController
                val currencyId = first as String
                val currencyCode = second as String
                val exchangeRateDate = third as String
                // The query part is cut off, so "X?a=1" becomes "X". With no back stack entry the
                // route is empty, which lets navigation proceed.
                s = controller.currentBackStackEntry?.destination?.route?.substringBefore("?") ?: ""
                // Prevents pushing the sheet again when it is already the current destination.
                if (!s.contains("AddCurrencyExchangeRateBottomSheet")) controller.navigate(AddCurrencyExchangeRateRoute(currencyId, currencyCode, exchangeRateDate, true))
            }
        }
    }
}
