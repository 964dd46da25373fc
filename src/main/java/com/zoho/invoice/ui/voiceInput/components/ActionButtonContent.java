/*
 * Restart lambda that repeats a QuantityStepper call with its stored title resource and its
 * confirm and cancel callbacks when Compose recomposes that scope.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final int titleRes;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;

    public ActionButtonContent(int titleRes, Function0 onConfirm, Function0 onCancel, int changed) {
        this.titleRes = titleRes;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The invoke-time flags are unused. The stored flags get bit 0 so QuantityStepper does not
        // skip, turning a stored 0 into updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        QuantityStepperKt.QuantityStepper(this.titleRes, this.onConfirm, this.onCancel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
