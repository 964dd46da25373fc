package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.list.viewmodel.SortOption
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
import com.zoho.invoice.modules.transactions.progressiveInvoice.ProgressInvColumnContent
import app.theme4.CoreTheme

/**
 * Several two-argument lambdas sharing one class; [kind] selects which one runs
 * and [target] holds the value it captured.
 */
class ListActionLambda(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
        when (kind) {
            0 -> {
                // Applies the chosen sort to the custom module list.
                val viewModel = target as CustomModuleListViewModel
                // The arguments arrive as sort key, then sort order. A non-String value throws
                // ClassCastException before anything is tracked or stored.
                val sortKey = first as String
                val sortOrder = second as String
                val moduleApiName = viewModel.customModuleApiName
                // The event is tracked before the sort is stored. A null module API name is sent
                // as an empty string.
                TrackingUtils.trackEvent(
                    "cm_list_sort_applied",
                    "cm_list",
                    mapOf("module_api_name" to (moduleApiName ?: ""))
                )
                viewModel.sortOption.value = SortOption(sortKey, sortOrder)
                val savedStateHandle = viewModel.savedStateHandle
                // Writing both keys into savedStateHandle keeps the chosen sort across process
                // recreation. sortOption alone holds it only in memory.
                savedStateHandle["sort_column"] = sortKey
                savedStateHandle["sort_order"] = sortOrder
            }
            1 -> {
                // Title of the centered top bar.
                val title = target as String
                runComposable(first, second) {
                    StyledText(title)
                }
            }
            2 -> {
                // Dialog button click: runs the captured action.
                val action = target as Function0<*>
                action.invoke()
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so target must be a
                // ConvertToProgressInvFragment.
                val fragment = target as ConvertToProgressInvFragment
                runComposable(first, second) {
                    // The state and the keyboard controller are read here, outside CoreTheme, so
                    // both are captured into the content.
                    val state = fragment.viewModel.state.collectAsStateWithLifecycle()
                    val keyboardController = LocalSoftwareKeyboardController.current
                    CoreTheme.CoreComposeTheme(false, ProgressInvColumnContent(fragment, state, keyboardController!!))
                }
            }
        }
    }

    /** Runs [content] in the composition of the [Composer] and change flags this lambda was called with. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, (changed as Number).toInt())
    }
}
