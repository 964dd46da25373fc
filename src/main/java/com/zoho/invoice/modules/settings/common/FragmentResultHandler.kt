/*
 * Routes fragment results to one of four handlers, chosen by the fixed requestType given at
 * construction. Each handler casts the host fragment to the type it expects. The results carry a
 * role picked from a spinner, an organization profile spinner choice, a refresh trigger for retail
 * home, or printer bottom sheet flags. The handler keeps no state of its own and only forwards
 * values into the host's view model, maps or fragment manager.
 */
package com.zoho.invoice.modules.settings.common

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileSpinnerUtils
import common.ui.RetailHomeFragment
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import ui.fragment.PrinterSettingsFragment

class FragmentResultHandler(
    val host: BaseFragment,
    val requestType: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any requestType other than 0, 1 or 2 falls through to the printer handler. The host must
        // be of the matching class, or the cast inside the handler throws ClassCastException.
        when (requestType) {
            0 -> handleSwitchRoleResult(requestKey, result)
            1 -> handleOrganizationProfileResult(requestKey, result)
            2 -> handleRetailHomeResult()
            else -> handlePrinterSettingsResult(requestKey, result)
        }
    }

    private fun handleSwitchRoleResult(requestKey: String, result: Bundle) {
        val fragment = host as SettingsFragment
        // API 33 added the typed getSerializable; older versions use the untyped call with a safe
        // cast, so a missing or mismatched value yields null either way.
        val props = if (Build.VERSION.SDK_INT >= 33) {
            result.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
        } else {
            result.getSerializable("expenseSpinnerProps") as? SpinnerProps
        }

        if (props?.entity == "user_roles_spinner") {
            val roleId = props.selectedEntry?.id
            // Switches only when the chosen role differs from the one already in UI state; if that
            // state is null, any non-null id triggers a switch.
            if (roleId != null && roleId != fragment.switchRoleViewModel.stateHolder.switchRoleUI.value?.roleId) {
                fragment.switchRoleViewModel.switchUserRole(roleId)
            }
        }
    }

    private fun handleOrganizationProfileResult(requestKey: String, result: Bundle) {
        val fragment = host as OrganizationProfileFragment
        val spinnerLayouts = fragment.spinnerLayouts

        when (requestKey) {
            "common_spinner_bottomsheet" -> {
                when (result.getString("entity")) {
                    "business_type" -> {
                        val value = result.getString("value")
                        fragment.updateEntityValue(value, false)
                    }

                    else -> {
                        val entity = result.getString("entity")
                        // Entities without a registered spinner layout are ignored. A missing
                        // value is stored as an empty string, and its display text is looked up
                        // among that entity's items, using an empty list when it has none.
                        if (entity != null && spinnerLayouts.containsKey(entity)) {
                            val selectedValue = result.getString("value") ?: ""

                            fragment.selectedValues[entity] = selectedValue
                            val items = fragment.spinnerItems[entity] ?: emptyList()

                            val layout: CustomSpinnerInputLayout? = spinnerLayouts[entity]
                            layout?.setText(OrganizationProfileSpinnerUtils.getDisplayText(selectedValue, items))
                        }
                    }
                }
            }
        }
    }

    private fun handleRetailHomeResult() {
        (host as RetailHomeFragment).loadPrefetchData()
    }

    private fun handlePrinterSettingsResult(requestKey: String, result: Bundle) {
        val fragment = host as PrinterSettingsFragment
        val isReconfigurePrinterDetails = result.getBoolean("reconfigure_printer_details", false)
        val isDismissBS = result.getBoolean("bottom_sheet_dismissed", false)
        // Dismissal wins when both flags are set: the parent manager's back stack is popped and no
        // configuration sheet is shown.
        if (isDismissBS) {
            fragment.parentFragmentManager.popBackStack()
        } else if (isReconfigurePrinterDetails) {
            val printerConfigurationBottomSheetFragment = PrinterConfigurationBottomSheetFragment()
            printerConfigurationBottomSheetFragment.show(
                fragment.parentFragmentManager,
                "printer_configuration_bs"
            )
        }
    }
}
