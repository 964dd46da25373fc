/*
 * Restart callback for three composables, chosen by switchingField. Value 0 re-invokes
 * PaymentSummary, 1 re-invokes PreferenceTextField, and 2 or any other value re-invokes
 * PreferenceOption. The generic constructor takes switchingField from its caller, while the
 * Function0/view-model/title constructor always sets 2. The first, second and callback fields are
 * untyped, so a value of the wrong type throws ClassCastException when invoke runs, not when the
 * object is built.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.modules.settings.preference.contacts.presentation.ContactFieldComponent;
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel;

import com.zoho.invoice.settings.preferences.PreferenceComposables;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payment.ui.StripeTapToPayUiState;

public final class StripeTapToPayContentLambda implements Function2 {
    public final int switchingField;
    public final Object first;
    public final Object second;
    public final Function callback;
    public final int changedFlags;

    /**
     * The caller must pass first, second and callback in the types that the chosen case casts to.
     * For case 0, these are a BoxScope, a StripeTapToPayUiState and a Function0.
     */
    public StripeTapToPayContentLambda(Object first, Object second, Function callback, int changedFlags, int switchingField) {
        this.switchingField = switchingField;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores the click callback in callback, the view model in first and the title in second,
     * matching the casts in the default branch.
     */
    public StripeTapToPayContentLambda(Function0 callback, GeneralPreferenceViewModel viewModel, String title, int changedFlags) {
        this.switchingField = 2;
        this.callback = callback;
        this.first = viewModel;
        this.second = title;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchingField) {
            case 0:
                BoxScope boxScope = (BoxScope) this.first;
                StripeTapToPayUiState uiState = (StripeTapToPayUiState) this.second;
                Function0 onAction = (Function0) this.callback;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing 1 into changedFlags sets the lowest bit, so the re-invoked composable runs
                // instead of skipping; the same holds in the other two branches.
                StripeTapToPayScreenKt.PaymentSummary(boxScope, uiState, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.first;
                String text = (String) this.second;
                Function1 onValueChange = (Function1) this.callback;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                ContactFieldComponent.PreferenceTextField(modifier, text, onValueChange, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.callback;
                GeneralPreferenceViewModel generalPreferenceViewModel = (GeneralPreferenceViewModel) this.first;
                String title = (String) this.second;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                PreferenceComposables.PreferenceOption(onClick, generalPreferenceViewModel, title, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
