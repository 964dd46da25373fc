/*
 * Re-invokes the lookup table no-results composable; it captures only the change word, because
 * that composable takes no other arguments.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateFlagsLambda implements Function2 {
    public final int $$changed;

    public UpdateFlagsLambda(int changed) {
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set as the force flag before the remaining bits are remapped.
        CustomModuleCreationScreens.LookupTableNoResultsFound(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
