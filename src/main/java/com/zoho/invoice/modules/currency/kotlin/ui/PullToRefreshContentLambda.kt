package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.gestures.x0_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import uistate.CurrencyUiState

// Pull-to-refresh content: a loader while loading, otherwise the currency list.
class PullToRefreshContentLambda(
    val uiStateHolder: State<*>,
    val padding: PaddingValues,
    val viewModel: CurrencyExchangeRateViewModel,
    val query: String,
    val label: String,
    val rowContent: Function3<*, *, *, *>,
    val onAction: Function2<*, *, *>,
    val listState: State<*>
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -464164116,
                changed,
                -1,
                "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyExchangeRateListScreen.<anonymous>.<anonymous> (CurrencyExchangeRateListScreen.kt:226)"
            )
        }
        // The content and empty states share one branch and one list. The only difference is the
        // empty flag passed to ManualCurrencyList.
        when (val state = uiStateHolder.value) {
            is CurrencyUiState.CurrencyUiStateLoading -> {
                composer.startReplaceGroup(1881631352)
                VerticalSpacer.Loading(Modifier.fillMaxSize(), composer, 6)
                composer.endReplaceGroup()
            }
            is CurrencyUiState.CurrencyUiStateContent, is CurrencyUiState.CurrencyUiStateEmpty -> {
                composer.startReplaceGroup(1881813167)
                // listState must hold a List even in the empty state, or this cast throws.
                val items = listState.value as List<*>
                ManualCurrencyList(
                    padding,
                    items,
                    viewModel,
                    query,
                    label,
                    rowContent,
                    onAction,
                    state is CurrencyUiState.CurrencyUiStateEmpty,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
            else -> throw x0_2.c(composer, 614884623)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
