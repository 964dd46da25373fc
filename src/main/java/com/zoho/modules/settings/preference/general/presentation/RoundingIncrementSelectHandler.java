/*
 * Click action for one entry of a selection list. It sends a discount-type change event to the
 * view model for the entry at itemIndex. Then, only if the view model reports that the selection
 * should update, it writes that same entry into the shared selected-value state that the screen
 * displays.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.MutableState;

import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoundingIncrementSelectHandler implements Function0 {
    public final GeneralPreferenceViewHandler viewHandler;
    /**
     * Index into the view model's discountTypes. The same index is read once for the event and
     * again for the displayed value.
     */
    public final int itemIndex;
    public final MutableState<String> selectedValue;

    public RoundingIncrementSelectHandler(GeneralPreferenceViewHandler viewHandler, int itemIndex, MutableState<String> selectedValue) {
        this.viewHandler = viewHandler;
        this.itemIndex = itemIndex;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke() {
        GeneralPreferenceViewModel viewModel = this.viewHandler.getMViewModel();
        int index = this.itemIndex;
        viewModel.onEvent(new GeneralPreferenceEvent.DiscountTypeChanged(viewModel.discountTypes.get(index)));
        // The state is written only after the event has been handled, so shouldUpdateSelection
        // judges the view model's state after the change.
        if (viewModel.shouldUpdateSelection()) {
            String selected = viewModel.discountTypes.get(index);
            this.selectedValue.setValue(selected);
        }
        return Unit.INSTANCE;
    }
}
