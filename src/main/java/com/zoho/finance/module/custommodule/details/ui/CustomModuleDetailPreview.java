/*
 * Repeats the CMDetailShimmerLayout call with the composer it is given and the captured changed
 * flags.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomModuleDetailPreview implements Function2 {
    public final int changedFlags;

    public CustomModuleDetailPreview(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags, so captured flags of 0 become 1;
        // changedArg plays no part.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        CustomModuleDetailScreenKt.CMDetailShimmerLayout(composer, updateChangedFlags);

        return Unit.INSTANCE;
    }
}
