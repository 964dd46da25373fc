/*
 * Reports a chosen value to $onValueChanged in one of two ways, chosen by kind.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.MutableState;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldChangeAction implements Function0 {
    // Selects which merged lambda body runs.
    public final int $kind;
    public final Object $state;
    public final Object $value;
    public final Function1 $onValueChanged;

    public FieldChangeAction(int i, Object obj, Object obj2, Function1 function1) {
        this.$kind = i;
        this.$state = obj;
        this.$value = obj2;
        this.$onValueChanged = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            // Kind 0 gives the id to the view model before passing the same id to the callback.
            case 0:
                CustomFieldCreationViewModel viewModel = (CustomFieldCreationViewModel) this.$state;
                String id = (String) this.$value;
                viewModel.onValueSelected(id);
                this.$onValueChanged.invoke(id);
                return Unit.INSTANCE;
            default:
                // Other kinds set the expanded state to false, report the pending selection if
                // there is one, then clear it. For example, a selection of "a" gives expanded
                // false, callback("a"), then selection null; a null selection skips the callback
                // but still clears.
                MutableState expanded = (MutableState) this.$state;
                MutableState selected = (MutableState) this.$value;
                expanded.setValue(Boolean.FALSE);
                String str = (String) selected.getValue();
                if (str != null) {
                    this.$onValueChanged.invoke(str);
                }
                // Clearing after the call keeps a later run from reporting the same value again.
                selected.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
