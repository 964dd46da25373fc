/*
 * Draws the full-width save button for the add/edit currency screen, packaged as a composable
 * function object. The constructor captures the save state, the form state, the view model and the
 * currency id. invoke() places the button in a Box that is padded clear of the navigation bars,
 * the horizontal display cutouts and the keyboard. A click hands the id to viewModel.saveCurrency.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.loaderSaveButton
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import uistate.CurrencyUiState

class AddCurrencyScreenContent(
    val saveState: CurrencyUiState,
    val currencyState: State<AddEditCurrency>,
    val viewModel: CurrencyCreationViewModel,
    val currencyId: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The union of the insets pads each side by the largest of the nav bar, side cutout and
        // IME insets. When the keyboard is open, the button therefore sits above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(
                    WindowInsets.navigationBars
                        .union(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                        .union(WindowInsets.ime)
                )
                .padding(dimensionResource(R.dimen.zf_size_10dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box already applies the window insets, so applyWindowInsets stays false here.
            // The spinner shows if either source is loading. For example, a save in flight with
            // currencyState.isLoading false still shows it.
            loaderSaveButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.save),
                loading = saveState is CurrencyUiState.CurrencyUiStateLoading || currencyState.value.isLoading,
                applyWindowInsets = false,
                contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.zb_dimen_16dp)),
                onClick = { viewModel.saveCurrency(currencyId) }
            )
        }
    }
}
