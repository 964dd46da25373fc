/*
 * Repeats a CMMoreOptionsContent call with the captured bottom-action state, item list, enabled
 * flag, selected ids and two callbacks.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import app.response.BottomActionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomModuleSectionContent implements Function2 {
    public final BottomActionsState state;
    public final List items;
    public final boolean enabled;
    public final Set selectedIds;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final int changedFlags;

    public CustomModuleSectionContent(BottomActionsState state, List items, boolean enabled, Set selectedIds, Function1 onChange, Function0 onDismiss, int changedFlags) {
        this.state = state;
        this.items = items;
        this.enabled = enabled;
        this.selectedIds = selectedIds;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flags come from changedFlags with bit 0 forced on, so a captured 16 reaches
        // updateChangedFlags as 17.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 states = this.onChange;
        // Argument order must follow CMMoreOptionsContent's parameters, because the changed flags
        // hold bits per parameter position.
        CustomModuleDetailScreenKt.CMMoreOptionsContent(this.state, this.items, this.enabled, this.selectedIds, states, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
