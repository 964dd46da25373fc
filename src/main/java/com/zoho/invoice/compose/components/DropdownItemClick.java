/*
 * Handles a click on one dropdown option. It records the option text as the selection, reports the
 * option's index to onSelect and then closes the menu. All three steps run in that order on each
 * click.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DropdownItemClick implements Function0 {
    public final String option;
    public final Function1 onSelect;
    public final int index;
    public final MutableState selectedState;
    public final MutableState expandedState;

    public DropdownItemClick(String option, Function1 onSelect, int index, MutableState selectedState, MutableState expandedState) {
        this.option = option;
        this.onSelect = onSelect;
        this.index = index;
        this.selectedState = selectedState;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.selectedState.setValue(this.option);
        // The index is boxed because Function1 takes an Object. Example: index 2 reaches onSelect
        // as Integer 2.
        Integer valueOf = Integer.valueOf(this.index);
        this.onSelect.invoke(valueOf);
        // The menu closes only after onSelect returns. If onSelect throws, the menu stays expanded
        // even though the selected text has already changed.
        this.expandedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
