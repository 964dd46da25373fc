/*
 * Draws the decimal-places bottom sheet of the add-currency screen from the current form state. It
 * reads the price precision from the state's currency data and remembers a callback that sends the
 * picked value to the creation view model. It passes both to DecimalPlacesBottomSheet, and like
 * the other composable bodies here it skips its group when the change mask says nothing changed.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowAddCurrencyContentLambda implements Function2 {
    public final AddEditCurrency uiState;
    public final CurrencyCreationViewModel viewModel;

    public ShowAddCurrencyContentLambda(AddEditCurrency addEditCurrency, CurrencyCreationViewModel currencyCreationViewModel) {
        this.uiState = addEditCurrency;
        this.viewModel = currencyCreationViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(716553314, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.ShowAddCurrencyContent.<anonymous> (AddCurrencyScreen.kt:696)");
            }
            AddEditCurrency uiState = this.uiState;
            CurrencyData currencyData = uiState.getCurrencyData();
            // Missing currency data yields a null precision rather than an error, so the sheet is
            // given null when no currency data exists yet.
            Integer pricePrecision = currencyData != null ? currencyData.getPricePrecision() : null;
            CurrencyCreationViewModel viewModel = this.viewModel;
            // Reuse the remembered callback unless the captured values changed.
            boolean invalid = composer.changedInstance(viewModel) | composer.changedInstance(uiState);
            Object onPrecisionSelected = composer.rememberedValue();
            // On first composition the slot holds the empty marker, so the lambda is created then
            // and reused until either instance changes.
            if (invalid || onPrecisionSelected == Composer.Companion.getEmpty()) {
                // The picked number of places goes to the view model, as the sheet's choice in the
                // screen's own form does.
                onPrecisionSelected = (Function1<String, Unit>) places -> {
                    viewModel.updateDecimalPlaces(places);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onPrecisionSelected);
            }
            AddCurrencyScreenKt.DecimalPlacesBottomSheet(pricePrecision, (Function1) onPrecisionSelected, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
