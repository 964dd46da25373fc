/*
 * Draws the currency list's top bar as a lambda called with a Composer and change flags. It either
 * runs the bar's content or skips to the group's end, and wraps the work in trace events while
 * tracing is on. The content remembers a CurrencyListActionBar built from the constructor's flag,
 * callbacks and states, then passes it with the back callback to CustomTopBar.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CustomTopBar

class CurrencyListTitleLambda(
    @JvmField val onBack: () -> Unit,
    @JvmField val isEnabled: Boolean,
    @JvmField val onFirstAction: () -> Unit,
    @JvmField val onSecondAction: () -> Unit,
    @JvmField val menuExpanded: MutableState<Boolean>,
    @JvmField val toggleState: State<Boolean>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When (changed and 3) equals 2, the caller reports no changed inputs, so the composer may
        // skip the body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-690830866, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListScreen.<anonymous> (CurrencyListScreen.kt:192)")
            }
            val content: @Composable () -> Unit = {
                // The actions lambda is remembered, so recompositions reuse one instance instead of
                // building a new one each time.
                val actions = remember {
                    // This is remembered without keys, so a later isEnabled or action callback
                    // never reaches the bar. Only menuExpanded and toggleState, read as state,
                    // still update it.
                    CurrencyListActionBar(isEnabled, onFirstAction, onSecondAction, menuExpanded, toggleState)
                }
                // Reuse the remembered callback unless onBack changed.
                val onBackClick = remember(onBack) { { onBack() } }
                CustomTopBar(
                    containerColor = colorResource(R.color.zb_org_creation_info_bg),
                    title = stringResource(R.string.currencies),
                    isCenterAligned = true,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    actions = { actions() },
                    navigationIcon = null,
                    onNavigationClick = onBackClick,
                )
            }
            // The content runs inside the current composer with change flags 0, so it checks its
            // own inputs.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping to the group's end keeps the bar from the previous composition.
            composer.skipToGroupEnd()
        }
    }
}
