/*
 * Replays one of two composables with the same text, selected flag and click callback. Variant 0
 * draws a SelectableOptionRow, and any other variant draws a StepperIcon. Both receive a fresh
 * Composer and the captured changed mask with its lowest bit set.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.ui.voiceInput.components.QuantityStepperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmScreenContent implements Function2 {
    public final int changed;
    /**
     * Chooses the target. Only 0 is special, so 1, 2 or -1 all lead to StepperIcon.
     */
    public final int variant;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;

    public ConfirmScreenContent(String text, boolean selected, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EWayBillFormScreensKt.SelectableOptionRow(this.text, this.selected, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuantityStepperKt.StepperIcon(this.text, this.selected, this.onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
