/*
 * Lets Compose rerun StripePromotionScreen, which takes no arguments besides the Composer and
 * change flags. The wrapper stores only those flags and passes them on with the lowest bit set.
 */
package com.zoho.promotions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromotionWrapper implements Function2 {
    public final int changed;

    public PromotionWrapper(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        StripePromotionActivityKt.StripePromotionScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
