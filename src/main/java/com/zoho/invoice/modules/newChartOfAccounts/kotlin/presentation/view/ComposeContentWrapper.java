/*
 * Restarts one of two composables with captured arguments when Compose invokes it with a composer
 * and a changed-flags integer. The variant field picks the target. Variant 0 calls
 * SubAccountCheckBox with content as a Function1, and any other value calls CoreComposeTheme with
 * content as a Function2. Both pass the stored boolean and the stored flags with bit 0 set.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme4.CoreTheme;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    /**
     * Captured changed flags. invoke ORs in 1, so a stored 6 is passed to updateChangedFlags as 7.
     */
    public final int $flags;
    public final boolean $is24Hour;
    public final Function content;

    public ComposeContentWrapper(boolean is24Hour, Function content, int flags, int variant) {
        this.variant = variant;
        this.$is24Hour = is24Hour;
        this.content = content;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CreateCOAScreenKt.SubAccountCheckBox(this.$is24Hour, (Function1) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer themeComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CoreTheme.INSTANCE.CoreComposeTheme(this.$is24Hour, (Function2) this.content, themeComposer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
