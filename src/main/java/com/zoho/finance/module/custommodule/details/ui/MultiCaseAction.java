/*
 * One no-argument action class serves four callbacks picked by variant, casting the untyped
 * receiver and argument for each case. A caller must pair the variant with the right types or a
 * cast fails. Three variants return Unit, while the last returns a looked-up string.
 */
package com.zoho.finance.module.custommodule.details.ui;

import app.response.ActionItem;

import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent;
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiCaseAction implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public MultiCaseAction(int variant, Object receiver, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 passes the action item's id to the callback.
            case 0:
                ((Function1) this.receiver).invoke(((ActionItem) this.argument).id);
                return Unit.INSTANCE;
            // Variant 1 selects the given currency code, with null as the second argument.
            case 1:
                ((CurrencyCreationViewModel) this.receiver).onCurrencySelected((String) this.argument, null);
                return Unit.INSTANCE;
            // Variant 2 wraps the code in a sales rounding change event and sends it to the view
            // handler's view model.
            case 2:
                GeneralPreferenceViewHandler generalPreferenceViewHandler = (GeneralPreferenceViewHandler) this.receiver;
                String code = (String) this.argument;
                generalPreferenceViewHandler.getMViewModel().onEvent(new GeneralPreferenceEvent.SalesRoundingTypeChanged(code));
                return Unit.INSTANCE;
            // Any other variant returns a value instead of Unit. It fetches the validation state
            // afresh on each call, so the error looked up for the key reflects the latest state.
            default:
                Function0 getValidationState = (Function0) this.receiver;
                String key = (String) this.argument;
                return (String) ((CustomModuleFieldValidationState) getValidationState.invoke()).errors.get(key);
        }
    }
}
