/*
 * Holds only a box scope and change flags so Compose can rerun TapToPayScreenThreeTopContent. Each
 * invoke forwards the scope with the Composer it receives.
 */
package com.zoho.promotions;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxPromotionWrapper implements Function2 {
    public final BoxScope boxScope;
    public final int changed;

    public BoxPromotionWrapper(BoxScope boxScope, int changed) {
        this.boxScope = boxScope;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags rewrites them for
        // this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StripePromotionActivityKt.TapToPayScreenThreeTopContent(this.boxScope, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
