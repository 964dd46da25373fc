/*
 * Restarts DescriptionTextField with the text, enabled state, label, focus requester and change
 * callback fixed at construction, when Compose calls it with a composer and an Integer of changed
 * flags. It has the same shape as the account-name wrapper but targets the description field.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateCOAInputFieldContent implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final String $value;
    public final int $flags;
    public final FocusRequester focusRequester;
    public final Function1 onValueChange;

    public CreateCOAInputFieldContent(String value, boolean enabled, String label, FocusRequester focusRequester, Function1 onValueChange, int flags) {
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
        // Bit 0 is ORed into the captured flags, so 0 becomes 1 and 1 stays 1. The Integer
        // argument only has to cast cleanly.
        CreateCOAScreenKt.DescriptionTextField(this.$value, this.$enabled, this.$label, this.focusRequester, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
