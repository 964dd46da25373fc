/*
 * Lets Compose rerun one CustomModuleListItem on its own, using the record, the enabled flag and
 * the selection callback captured with it.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import customentity.CustomModuleRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemRecomposeLambda implements Function2 {
    public final CustomModuleRecord module;
    public final boolean isEnabled;
    public final Function1 onSelect;
    public final int flags;

    public ItemRecomposeLambda(CustomModuleRecord module, boolean isEnabled, Function1 onSelect, int flags) {
        this.module = module;
        this.isEnabled = isEnabled;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming int is unboxed and ignored. The stored flags are resent with their lowest
        // bit set, through updateChangedFlags, alongside the captured arguments.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomModuleListScreenKt.CustomModuleListItem(this.module, this.isEnabled, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
