/*
 * Function2 that captures every argument of one SettingsCommonComponents.ToggleContent call:
 * title, checked, enabled and help flags, three Function1 callbacks, a click action and a changed
 * mask. When Compose invokes it with a Composer, it calls ToggleContent again with the same
 * values.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsToggleContent implements Function2 {

    public final String title;

    public final boolean checked;

    public final boolean enabled;

    public final boolean showHelp;

    public final Function1 onCheckedChange;

    public final Function1 onLabelChange;

    public final Function1 onInfoClick;

    public final Function0 onClick;

    /**
     * Mask from the first call. It tells Compose which of the eight arguments changed.
     */
    public final int changed;

    public SettingsToggleContent(String title, boolean checked, boolean enabled, boolean showHelp, Function1 onCheckedChange, Function1 onLabelChange, Function1 onInfoClick, Function0 onClick, int i) {
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.showHelp = showHelp;
        this.onCheckedChange = onCheckedChange;
        this.onLabelChange = onLabelChange;
        this.onInfoClick = onInfoClick;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The eight arguments keep their stored order. Bit 0 is OR-ed into the mask before
        // updateChangedFlags, and the unboxed second argument is ignored.
        SettingsCommonComponents.ToggleContent(this.title, this.checked, this.enabled, this.showHelp, this.onCheckedChange, this.onLabelChange, this.onInfoClick, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
