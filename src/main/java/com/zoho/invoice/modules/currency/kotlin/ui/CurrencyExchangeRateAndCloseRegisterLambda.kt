/*
 * Holds two unrelated composable bodies in one function object, and the constructor used sets a
 * fixed mode that picks between them. Mode 0 draws a centred top bar titled with the given name
 * plus the exchange-rate string, and any other mode draws a close-register bottom bar. Both
 * constructors store their inputs in the shared untyped subject, extra and state fields, and
 * invoke casts them back to the types the matching constructor stored, so mode and field contents
 * must agree. Each branch uses the same skip check and guarded trace markers around its content.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CustomTopBar
import compose.components.actionButton
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

// Mode 0 draws the exchange rate list header, mode 1 the close register bottom bar.
class CurrencyExchangeRateAndCloseRegisterLambda : Function2<Composer, Int, Unit> {
    /**
     * invoke goes to the header branch only for 0; every other value takes the close-register
     * branch.
     */
    @JvmField val mode: Int
    @JvmField val subject: Any?
    @JvmField val extra: Any?
    @JvmField val state: State<*>

    /**
     * The list is kept as State and read through state.value inside the content, so changes to it
     * are picked up when the header recomposes.
     */
    constructor(title: String, onAddExchangeRate: () -> Unit, uiData: State<List<*>>) {
        mode = 0
        subject = title
        extra = onAddExchangeRate
        state = uiData
    }

    constructor(viewModel: CloseRegisterViewModel, uiState: State<CloseRegisterUiState>, actionState: MutableState<*>) {
        mode = 1
        subject = viewModel
        state = uiState
        extra = actionState
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val title = subject as String
                val onAddExchangeRate = extra as Function0<*>
                // Runs the body unless (changed and 3) is exactly 2; in that case, if the composer
                // can skip, the previous header is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-191642627, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyExchangeRateListScreen.<anonymous> (CurrencyExchangeRateListScreen.kt:155)")
                    }
                    // The remembered DelegatingAction is rebuilt only when a different
                    // onAddExchangeRate instance arrives, and it is wired to the navigation click.
                    val content: @Composable () -> Unit = {
                        val header = title + " - " + stringResource(R.string.zohoinvoice_android_invoice_exchangerate)
                        // An empty list draws a white header and a non-empty one the creation-info
                        // colour.
                        val backgroundColor = if ((state.value as List<*>).isEmpty()) {
                            colorResource(R.color.zb_white)
                        } else {
                            colorResource(R.color.zb_org_creation_info_bg)
                        }
                        val onClick = remember(onAddExchangeRate) { DelegatingAction(onAddExchangeRate, 0) }
                        CustomTopBar(
                            containerColor = backgroundColor,
                            title = header,
                            isCenterAligned = true,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            actions = null,
                            navigationIcon = null,
                            onNavigationClick = { onClick.invoke() },
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Needs the fields filled by the close-register constructor: a view model in
                // subject and a MutableState in extra.
                val viewModel = subject as CloseRegisterViewModel
                val actionState = extra as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-106121471, changed, -1, "register.closeRegister.ui.screen.CloseRegisterScreen.<anonymous> (CloseRegisterScreen.kt:224)")
                    }
                    // For example, with closeRegisterEnabled true and status pending_approval, no
                    // bar is drawn. With closeRegisterEnabled false, the same status still shows
                    // the bar unless apiState is loading.
                    val content: @Composable () -> Unit = {
                        // Registers waiting for approval show no close button, and no bar is drawn
                        // while loading.
                        val uiState = state.value as CloseRegisterUiState
                        if (!(viewModel.closeRegisterEnabled && uiState.cashFlowSummary?.status == "pending_approval") &&
                            !uiState.apiState.isLoading
                        ) {
                            // The background is applied before the inset padding, so the colour
                            // extends under the bottom and side system areas while the button
                            // stays inside them.
                            Box(
                                modifier = Modifier
                                    .background(colorResource(R.color.zr_bottom_bar_bg))
                                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
                                    .padding(vertical = dimensionResource(R.dimen.zb_dimen_20dp))
                                    .padding(horizontal = dimensionResource(R.dimen.dp16)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The close callback is keyed on the view model instance only and is
                                // rebuilt when that instance changes; it opens the close sheet.
                                val onClose = remember(viewModel) {
                                    {
                                        // Setting this state to true is the button's only effect,
                                        // and the cast expects the constructor's actionState to
                                        // hold a Boolean.
                                        @Suppress("UNCHECKED_CAST")
                                        (actionState as MutableState<Boolean>).value = true
                                    }
                                }
                                actionButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.zb_close_register),
                                    backgroundColor = colorResource(R.color.zb_red_button_color),
                                    onClick = onClose,
                                )
                            }
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Composer, Int) -> Unit)(composer, 0)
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
