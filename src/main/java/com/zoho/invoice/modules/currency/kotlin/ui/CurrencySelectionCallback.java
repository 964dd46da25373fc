/*
 * One Function0 class serving two selection callbacks, chosen by the variant given at
 * construction. Variant 0 reports a chosen currency and collapses a dropdown state. Every other
 * variant reports a chosen parent account as a CoaSpinnerSelection.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import accounts.form.AutoCompleteForm;
import accounts.form.CreateAccountForms;

import androidx.compose.runtime.MutableState;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CoaSpinnerSelection;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class CurrencySelectionCallback implements Function0 {
    public final int variant;
    public final Function callback;
    /**
     * Meaning depends on the variant: a CurrencyData for 0, otherwise an AutoCompleteForm.
     */
    public final Object first;
    /**
     * A MutableState for variant 0, otherwise a CreateAccountForms.
     */
    public final Object second;

    public CurrencySelectionCallback(int i, Object obj, Object obj2, Function function) {
        this.variant = i;
        this.callback = function;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CurrencyData item = (CurrencyData) this.first;
                MutableState expanded = (MutableState) this.second;
                Function3 onSelect = (Function3) this.callback;
                // The selection is reported before the dropdown closes, passing the currency id,
                // the auto-rate flag and the base-currency flag in that order.
                onSelect.invoke(item.getCurrencyId(), Boolean.valueOf(item.isAutoExchangeRateEnabled()), Boolean.valueOf(item.isBaseCurrency()));
                expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Function1 onSelect2 = (Function1) this.callback;
                AutoCompleteForm field = (AutoCompleteForm) this.first;
                CreateAccountForms state = (CreateAccountForms) this.second;
                String formId = field.getId();
                String text;
                // A blank form id gives a null entry; for example, "" or "  " both yield null. A
                // null account-type text becomes "".
                onSelect2.invoke(new CoaSpinnerSelection.ParentAccountSpinner(!StringsKt.isBlank(formId) ? new SpinnerListItem.Entry(formId, field.getTextFormattedValue()) : null, (text = state.getAccountType().getText()) == null ? "" : text));
                return Unit.INSTANCE;
        }
    }
}
