/*
 * Captures the arguments of one CheckboxField call so the Compose runtime can rerun that call on
 * recomposition. Invoking it with a composer redraws the field from the stored values.
 */
package com.zoho.finance.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final String label;
    public final long color;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    /**
     * Changed bits from the first call. invoke ORs in 1 before updateChangedFlags, so the rerun
     * carries the lowest changed bit, the one CustomFieldMultiSelect passes to shouldExecute.
     */
    public final int flags;

    public CheckboxLambda(Modifier modifier, boolean checked, String label, long color, boolean enabled, Function1 onCheckedChange, int flags) {
        this.modifier = modifier;
        this.checked = checked;
        this.label = label;
        this.color = color;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.flags = flags;
    }

    /**
     * The changed value the runtime passes is cast and ignored. The last four value arguments are
     * fixed as false, false, null and null rather than captured, and the final int is a constant.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        CheckboxField.CheckboxField(this.modifier, this.checked, this.label, this.color, this.enabled, this.onCheckedChange, false, false, null, null, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 960);
        return Unit.INSTANCE;
    }
}
