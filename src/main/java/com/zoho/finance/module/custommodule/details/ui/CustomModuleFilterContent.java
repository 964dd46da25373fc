/*
 * Repeats a CMBottomActions call with the captured bottom-action state, selected id set, change
 * callback and dismiss callback.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import app.response.BottomActionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomModuleFilterContent implements Function2 {
    public final BottomActionsState state;
    public final Set selectedIds;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int changedFlags;

    public CustomModuleFilterContent(BottomActionsState state, Set selectedIds, Function1 onChange, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.selectedIds = selectedIds;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Forcing bit 0 marks the call as forced while keeping the other captured parameter bits;
        // for example, flags of 4 become 5 before updateChangedFlags.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The callbacks are passed on as the same instances captured at construction, so every
        // repeated call hands CMBottomActions identical callback objects.
        Function1 states = this.onChange;
        CustomModuleDetailScreenKt.CMBottomActions(this.state, this.selectedIds, states, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
