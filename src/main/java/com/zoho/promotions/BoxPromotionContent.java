/*
 * Restart lambda for TapToPayScreenThreeFooter. It keeps the box scope and height from the first
 * call and replays them, with the saved change flags, whenever Compose invokes it with a Composer.
 */
package com.zoho.promotions;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxPromotionContent implements Function2 {
    public final BoxScope boxScope;
    public final float height;
    public final int changed;

    public BoxPromotionContent(BoxScope boxScope, float height, int changed) {
        this.boxScope = boxScope;
        this.height = height;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but not used; only the saved flags reach the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StripePromotionActivityKt.TapToPayScreenThreeFooter(this.boxScope, this.height, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
