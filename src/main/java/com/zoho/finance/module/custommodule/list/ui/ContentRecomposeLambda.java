/*
 * Lets Compose rerun FilterView on its own, using the content state, header and body that were
 * captured when the callback was built.
 */
package com.zoho.finance.module.custommodule.list.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.lambdas.CoreFilterUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentRecomposeLambda implements Function2 {
    public final CoreFilterUIState contentState;
    public final Function3 header;
    public final Function2 body;
    public final int flags;

    public ContentRecomposeLambda(CoreFilterUIState contentState, Function3 header, Function2 body, int flags) {
        this.contentState = contentState;
        this.header = header;
        this.body = body;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The incoming int is unboxed but not used. The stored flags are resent with their lowest
        // bit set, through updateChangedFlags, together with the captured arguments.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomModuleListScreenKt.FilterView(this.contentState, this.header, this.body, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
