package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.material.e0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel
import com.zoho.finance.module.custommodule.list.viewmodel.SortOption
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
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
                val composer = first as Composer
                val changed = second as Int
                // Bit 0 of changed forces the title to run. Otherwise it is skipped when changed
                // and 3 equals 2.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1811074275, changed, -1,
                            "com.zoho.invoice.compose.components.CenterAlignedTopBar.<anonymous> (CenterAlignedTopActionBar.kt:22)"
                        )
                    }
                    StyledText(title, null, null, 0L, null, null, 0L, 0, composer, 0, 254)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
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
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            539392102, changed, -1,
                            "com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment.updateDisplay.<anonymous> (ConvertToProgressInvFragment.kt:149)"
                        )
                    }
                    // The state and the keyboard controller are read here, outside CoreTheme, so
                    // both are captured into the remembered content lambda.
                    val state = fragment.viewModel.uiState
                        .collectAsStateWithLifecycle(null, null, null, composer, 0, 7)
                    val keyboardController = composer.consume(LocalSoftwareKeyboardController)
                    CoreTheme(
                        false,
                        rememberComposableLambda(
                            875916705, true,
                            e0_2(fragment, state, 1, keyboardController), composer, 54
                        ),
                        composer, 48
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
