/*
 * Restarts AccountNameTextField with the value, enabled state, label, focus requester and change
 * callback captured at construction. It runs when Compose invokes it with a composer and a
 * changed-flags integer.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateCOAFieldContent implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final String $value;
    public final int $flags;
    public final FocusRequester focusRequester;
    public final Function1 onValueChange;

    public CreateCOAFieldContent(String value, boolean enabled, String label, FocusRequester focusRequester, Function1 onValueChange, int flags) {
        this.$value = value;
        this.$enabled = enabled;
        this.$label = label;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is only cast. The flags captured at construction are passed
        // instead, with bit 0 set, so a stored 4 becomes 5 before updateChangedFlags.
        CreateCOAScreenKt.AccountNameTextField(this.$value, this.$enabled, this.$label, this.focusRequester, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
