/*
 * A no-argument callback that passes one singleton event to onSelect: the custom-module action
 * event for kind 0 and the confirm-selection event for any other kind.
 */
package com.zoho.finance.module.custommodule.details.ui;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;
import customtable.model.FieldSelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;

    public OptionSelectAction(Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, for example 1 or 7, sends the confirm event.
        switch (this.kind) {
            case 0:
                onSelect.invoke(CMAttachmentNavigationState.CustomModuleActionEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                onSelect.invoke(FieldSelectionEvent.OnConfirmSelection.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
