package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Maps an offset to a side. The Offset's x is the float held in its upper 32 bits.
 */
public final class OffsetThresholdListener implements Function1 {
    public final long constraints;
    public final Function1 onSideChanged;

    public OffsetThresholdListener(long constraints, Function1 onSideChanged) {
        this.constraints = constraints;
        this.onSideChanged = onSideChanged;
    }

    @Override
    public final Object invoke(Object offset) {
        // Reports whether the offset's x lies in the right half of the available width.
        float intBitsToFloat = Float.intBitsToFloat((int) (((Offset) offset).unbox_impl() >> 32));
        // The max width is halved with integer division, so a width of 1081 gives 540. An x of
        // exactly 540 counts as the right half.
        float maxWidth_impl = Constraints.getMaxWidth_impl(this.constraints) / 2;
        Function1 function1 = this.onSideChanged;
        if (intBitsToFloat < maxWidth_impl) {
            function1.invoke(Boolean.FALSE);
        } else {
            function1.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
