/*
 * Draws the add-currency screen body for a padded content slot: a white box that fills the space,
 * applies the given inner padding, and shows either the currency form or a full-size loading
 * spinner depending on uiState. invoke works out whether innerPadding changed, skips to the end of
 * its group when nothing changed and the composer allows skipping, and otherwise runs the content
 * between paired trace markers.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import spinner.animation.LoadingIndicator
import uistate.CurrencyUiState

class AddCurrencyScreenContentLambda(@JvmField val uiState: CurrencyUiState, @JvmField val viewModel: CurrencyCreationViewModel, @JvmField val isEditMode: Boolean, @JvmField val isDefaultCurrency: Boolean, @JvmField val warningText: String) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 2 and 4 record what is known about innerPadding. When both are clear, nothing is
        // known, so it asks the composer and sets 4 (changed) or 2 (same). The (dirty and 19) !=
        // 18 check is false only when exactly the 16 and 2 bits are set in that mask.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-388201970, dirty, -1, "com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreen.<anonymous> (AddCurrencyScreen.kt:259)")
            }
            val content: @Composable () -> Unit = {
                Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.zb_white)).padding(innerPadding)) {
                    // Content and Empty both show the form, and Loading shows the spinner.
                    when (uiState) {
                        // The last argument is true only when warningText has at least one
                        // character, so an empty string passes false.
                        CurrencyUiState.CurrencyUiStateContent, CurrencyUiState.CurrencyUiStateEmpty ->
                            ShowAddCurrencyContent(viewModel, isEditMode, isDefaultCurrency, warningText.length > 0)
                        CurrencyUiState.CurrencyUiStateLoading -> LoadingIndicator(Modifier.fillMaxSize())
                    }
                }
            }
            // Calls the composable content directly with the current composer and a changed value
            // of 0, so no input is marked as known-unchanged.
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
