/*
 * Function2 that stores a BoxScope, an action and a changed mask. When Compose invokes it with a
 * Composer, it calls BottomSheetHeader.BoxContent again with them.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxScopeContent implements Function2 {

    public final BoxScope scope;

    public final Function0 action;

    public final int changed;

    public BoxScopeContent(BoxScope boxScope, Function0 function0, int i) {
        this.scope = boxScope;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The unboxed second argument is ignored. The stored mask, with bit 0 set, goes through
        // updateChangedFlags for the repeated call.
        BottomSheetHeader.BoxContent(this.scope, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
