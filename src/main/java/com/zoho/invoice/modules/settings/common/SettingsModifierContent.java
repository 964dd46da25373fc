/*
 * Function2 that stores a modifier, an enabled flag and a changed mask. When invoked with a
 * Composer, it calls SettingsCommonComponents.ModifierContent again with them.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsModifierContent implements Function2 {

    public final boolean enabled;

    public final Modifier modifier;

    public final int changed;

    /**
     * The constructor order (modifier, mask, flag) differs from the call order (modifier, flag),
     * so keep the two in step when editing.
     */
    public SettingsModifierContent(Modifier modifier, int i, boolean z) {
        this.enabled = z;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The mask gets bit 0 set before updateChangedFlags. The unboxed second argument is
        // ignored.
        SettingsCommonComponents.ModifierContent(this.modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
