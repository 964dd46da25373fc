/*
 * Lets Compose rerun CustomModuleListEmptyState on its own with the captured loading flag, enabled
 * flag and retry callback. It casts the second argument only to Integer and resends the stored
 * flags with their lowest bit set.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposeLambda implements Function2 {
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Function0 onRetry;
    public final int flags;

    /**
     * The constructor takes flags first and the two booleans last, an order that differs from the
     * field order and from the composable's parameters.
     */
    public ScreenRecomposeLambda(int flags, Function0 onRetry, boolean isLoading, boolean isEnabled) {
        this.onRetry = onRetry;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomModuleListScreenKt.CustomModuleListEmptyState(this.isLoading, this.isEnabled, this.onRetry, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
