/*
 * Flips the currency-list toggle and closes the menu it was picked from. It updates the view
 * model, then writes a re-read, negated value to the repository and to the view model's toggle
 * state.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CurrencyListToggleAction implements Function0 {

    public final CurrencyListViewModel viewModel;
    public final State toggleState;
    public final MutableState menuExpanded;

    public CurrencyListToggleAction(CurrencyListViewModel currencyListViewModel, State state, MutableState mutableState) {
        this.viewModel = currencyListViewModel;
        this.toggleState = state;
        this.menuExpanded = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        State state = this.toggleState;
        boolean newValue = !((Boolean) state.getValue()).booleanValue();
        CurrencyListViewModel viewModel = this.viewModel;
        viewModel.updateToggle(newValue);
        // The state is read again after the view model has been updated.
        boolean updatedValue = !((Boolean) state.getValue()).booleanValue();
        viewModel.repository.setToggleState(updatedValue);
        viewModel.toggleState.setValue(updatedValue);
        this.menuExpanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
