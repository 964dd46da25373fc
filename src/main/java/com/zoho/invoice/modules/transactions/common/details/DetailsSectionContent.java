/*
 * Restart body for a label and value row. It captures the name, value, modifier, color and two
 * flag ints. On each invoke it redraws TaxSummaryLabelValueView with the composer it is given, so
 * recomposition repeats the original call.
 */
package com.zoho.invoice.modules.transactions.common.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailsSectionContent implements Function2 {
    public final int $$default;
    public final long $color;
    public final int $$changed;
    public final Modifier $modifier;
    public final String $name;
    public final String $value;

    public DetailsSectionContent(String str,
            String str2,
            Modifier modifier,
            long j,
            int i,
            int i2) {
        this.$name = str;
        this.$value = str2;
        this.$modifier = modifier;
        this.$color = j;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object phoneNumber,
            Object msg) {
        ((Integer) msg).intValue();
        // The changed flags get their low bit set through updateChangedFlags, while the default
        // mask is passed through unchanged.
        TaxSummaryViewsKt.TaxSummaryLabelValueView(this.$name, this.$value, this.$modifier, this.$color,
                (Composer) phoneNumber, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
