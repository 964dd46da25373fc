/*
 * Restarts AccountCodeTextField with the arguments captured at construction when Compose invokes
 * it with a composer and changed flags. Unlike the name and description field wrappers, it also
 * carries an onClick callback, passed between the focus requester and the change callback.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateCOAFocusedFieldContent implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final String $value;
    public final int $flags;
    public final FocusRequester focusRequester;
    public final Function0 onClick;
    public final Function1 onValueChange;

    public CreateCOAFocusedFieldContent(String value, boolean enabled, String label, FocusRequester focusRequester, Function0 onClick, Function1 onValueChange, int flags) {
        this.$value = value;
        this.$enabled = enabled;
        this.$label = label;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags stored as 2 reach updateChangedFlags as 3, because bit 0 is set here. The Integer
        // passed by Compose is cast but its value is not used.
        CreateCOAScreenKt.AccountCodeTextField(this.$value, this.$enabled, this.$label, this.focusRequester, this.onClick, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
