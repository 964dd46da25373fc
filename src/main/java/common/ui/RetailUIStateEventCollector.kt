/*
 * Reacts to one-shot event strings from the prefetch state by changing the fragment's views,
 * running fragment transactions, showing toasts or showing an organization error. observeState
 * selects the event field from the flow, and the when block picks the branch by exact string
 * match. Strings that match no branch leave the UI unchanged. After any value is handled, the view
 * model's mutable state is updated so that event, successMessage and errorMessage are all null,
 * which means the messages read inside a branch must be read before that reset runs.
 */
package common.ui

import analytics.ModuleNavigator
import android.view.View
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.util.InvoiceUtil
import customModule.RetailCMFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Handles the UI events emitted by the prefetch state.
 */
internal class RetailUIStateEventCollector(
    private val fragment: RetailHomeFragment,
    private val flow: StateFlow<RetailPrefetchUiState>
) {
    /**
     * Suspends for as long as observeState keeps collecting the flow.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.observeState(flow, { it.event }) { event ->
            when (event) {
                "show_retail_module_selection" -> {
                    // The tag lookup keeps repeated events from adding and back-stacking a second
                    // module selection screen on top of the first.
                    if (fragment.parentFragmentManager.findFragmentByTag("register_module_selection_fragment") == null) {
                        fragment.parentFragmentManager.beginTransaction()
                            .add(R.id.container, ModuleSelectionFragment(), "register_module_selection_fragment")
                            .addToBackStack("register_module_selection_fragment")
                            .commit()
                    }
                }
                "register_open_loading", "register_close_loading" -> {
                    // Open and close requests share this branch: the button is hidden and the
                    // progress indicator takes its place until a success or error event arrives.
                    fragment.binding?.openRegisterButton?.visibility = View.GONE
                    fragment.binding?.openRegisterProgress?.visibility = View.VISIBLE
                }
                "show_register_mapping_permission_error" -> {
                    TrackingUtils.trackEvent("register_mapping_permission_not_available", "retail_setup")
                    // The permission error is tracked before the error message is shown.
                    fragment.showOrganizationError(fragment.getString(R.string.zb_register_mapping_permission_not_available))
                }
                "hide_secondary_loading" -> {
                    fragment.refreshBarcodeState()
                }
                "open_retail_custom_module" -> {
                    // Replace, not add, so the custom module screen takes the container without a
                    // back stack entry.
                    fragment.parentFragmentManager.beginTransaction()
                        .replace(R.id.container, RetailCMFragment())
                        .commit()
                }
                "show_error_view" -> {
                    fragment.binding?.primaryProgressLayout?.visibility = View.GONE
                    fragment.binding?.secondaryProgressLayout?.root?.visibility = View.GONE
                    fragment.binding?.detailsLayout?.visibility = View.GONE
                    fragment.binding?.errorView?.visibility = View.VISIBLE
                    // The message comes from the view model's current state, not the emitted
                    // value, and is read before the reset below clears it.
                    fragment.binding?.errorMessage?.text = fragment.prefetchViewModel.uiState.value.errorMessage
                }
                "register_open_error", "register_close_error" -> {
                    fragment.binding?.openRegisterProgress?.visibility = View.GONE
                    fragment.binding?.openRegisterButton?.visibility = View.VISIBLE
                    // When no error message is set, this falls back to the generic try-again
                    // string, so a toast is always shown.
                    val error = fragment.prefetchViewModel.uiState.value.errorMessage ?: fragment.getString(R.string.zf_common_error_try_again_message)
                    InvoiceUtil.showToast(fragment.mActivity, error)
                }
                "show_secondary_loading" -> {
                    // Secondary loading passes false as the second argument, and primary loading
                    // passes true.
                    fragment.updateScanVisibility(true, false)
                }
                "show_primary_loading" -> {
                    fragment.updateScanVisibility(true, true)
                }
                "show_session_status_loading" -> {
                    fragment.updateRegisterStatus(true)
                }
                "register_open_success", "register_close_success" -> {
                    fragment.binding?.openRegisterProgress?.visibility = View.GONE
                    // Only the progress indicator is hidden here, and updateOpenButton sets the
                    // button again, unlike the error branch, which makes it visible directly.
                    fragment.updateOpenButton()
                    // A missing success message becomes an empty string, so the toast is still
                    // shown, with no text.
                    InvoiceUtil.showToast(fragment.mActivity, fragment.prefetchViewModel.uiState.value.successMessage ?: "")
                }
                "show_register_list" -> {
                    val currentFragment = fragment.parentFragmentManager.findFragmentById(R.id.container)
                    // Navigation is skipped when the fragment already in the container has the
                    // register list tag, so a repeated event does not open that list again.
                    if (currentFragment?.tag != "register_list_fragment") {
                        ModuleNavigator.navigateToModule(null, "registers", fragment)
                    }
                }
                "hide_session_status_loading" -> {
                    fragment.updateRegisterStatus(false)
                }
                "show_no_register_permission_error" -> {
                    fragment.showOrganizationError(fragment.getString(R.string.zb_register_permission_not_available))
                }
                "show_retail_not_enabled_view" -> {
                    fragment.showOrganizationError(fragment.getString(R.string.zb_retail_not_enabled_message))
                }
            }
            
            // Consume the event
            fragment.prefetchViewModel.mutableState.update { it.copy(event = null, successMessage = null, errorMessage = null) }
        }
    }
}
