/*
 * Replays one FormTextField call each time it is invoked with a Composer. It passes the captured
 * label resource id, value, modifier, value-change and click callbacks, enabled flag and focus
 * state.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EWayBillFormScreenContent implements Function2 {
    public final boolean enabled;
    public final int focusState;
    public final Function0 onClick;
    public final Function1 onValueChange;
    /**
     * Holds the Modifier from the constructor's third argument and is passed third to
     * FormTextField.
     */
    public final Modifier trailingIcon;
    public final String value;
    public final int changed;
    /**
     * A second mask that is passed on unchanged, unlike changed, which gets its lowest bit set
     * first.
     */
    public final int changed1;
    public final int labelResId;

    public EWayBillFormScreenContent(int labelResId, String value, Modifier modifier, Function1 onValueChange, boolean enabled, int focusState, Function0 onClick, int changed, int changed1) {
        this.labelResId = labelResId;
        this.value = value;
        this.trailingIcon = modifier;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.focusState = focusState;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EWayBillFormScreensKt.FormTextField(this.labelResId, this.value, this.trailingIcon, this.onValueChange, this.enabled, this.focusState, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
