/*
 * Decides the next retail setup step. It may stop early to ask for module selection. Otherwise it
 * saves "sales" as the retail preference screen. It then either starts the device register lookup
 * or sets an event: retail not enabled, or no register permission. The outcome depends on the
 * advanced POS billing flag (true by default) and the register delete permission.
 */
package common.ui

import androidx.lifecycle.viewModelScope
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.InvoiceFeatureAccess

suspend fun hasPrerequisites(viewModel: RetailPrefetchViewModel, prefScreen: String) {
    // An empty prefScreen with retail custom modules present returns here, before the preference
    // is written.
    if (prefScreen.isEmpty() && viewModel.prefetchRepo.customModuleRepo.getRetailSpecificCMList().isNotEmpty()) {
        viewModel.mutableState.update { it.copy(event = "show_retail_module_selection") }
        return
    }
    viewModel.prefetchRepo.appPreferences.setString("retail_preference_screen", "sales")
    val isAdvancedPosBillingEnabled = viewModel.prefetchRepo.preferences.getBoolean("is_advanced_pos_billing_enabled", true)
    if (isAdvancedPosBillingEnabled) {
        val hasPermission =
            InvoiceFeatureAccess.hasDeletePermission(InvoiceUtil.getAppContext(), "registers")
        if (hasPermission) {
            viewModel.viewModelScope.launch {
                viewModel.getDeviceRegister()
            }
        } else {
            viewModel.mutableState.update { it.copy(event = "show_no_register_permission_error") }
        }
    } else {
        viewModel.mutableState.update { it.copy(event = "show_retail_not_enabled_view") }
    }
}
