/*
 * Keeps the height argument of TapToPayScreenTwoTopContent so Compose can recompose that content
 * alone. It needs no layout scope, only the height and the change flags.
 */
package com.zoho.promotions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPromotionContent implements Function2 {
    public final float height;
    public final int changed;

    public FloatPromotionContent(float height, int changed) {
        this.height = height;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved flags have their lowest bit set and are then adjusted by updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StripePromotionActivityKt.TapToPayScreenTwoTopContent(this.height, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
