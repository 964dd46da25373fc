/*
 * Restart callback that re-runs LookupNoResultsFound with the composer it is handed, ignoring the
 * incoming integer and reusing the change flags captured at construction.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreationScreenRecomposer implements Function2 {
    public final int changed;

    public CreationScreenRecomposer(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // ORing in 1 sets the force bit, so the re-run is not skipped as unchanged.
        LookupSelectionBottomSheetKt.LookupNoResultsFound(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
