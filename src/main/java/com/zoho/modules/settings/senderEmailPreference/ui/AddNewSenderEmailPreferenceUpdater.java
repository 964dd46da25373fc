/*
 * Restart lambda that calls EmptyListView again when Compose recomposes that scope. Its only state
 * is the captured changed mask.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddNewSenderEmailPreferenceUpdater implements Function2 {
    public final int $$changed;

    public AddNewSenderEmailPreferenceUpdater(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Integer) p1).intValue();
        // The mask goes in with bit 0 set, so a captured 0 becomes 1 before updateChangedFlags.
        AddNewSenderEmailPreferenceKt.EmptyListView(p02, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
