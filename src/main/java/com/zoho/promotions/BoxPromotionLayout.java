package com.zoho.promotions;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restarts baseTapToPayScreen with the stored background color, height and three content slots.
 */
public final class BoxPromotionLayout implements Function2 {
    public final BoxScope boxScope;
    public final long backgroundColor;
    public final float height;
    public final Function3 topContent;
    public final Function3 bottomContent;
    public final Function3 footerContent;
    public final int changed;

    public BoxPromotionLayout(BoxScope boxScope, long j, float f, Function3 function3, Function3 function32, Function3 function33, int i) {
        this.boxScope = boxScope;
        this.backgroundColor = j;
        this.height = f;
        this.topContent = function3;
        this.bottomContent = function32;
        this.footerContent = function33;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The slots share one type, so the top, bottom and footer order must match the callee.
        // Swapping them compiles but moves the content.
        StripePromotionActivityKt.BaseTapToPayScreen(this.boxScope, this.backgroundColor, this.height, this.topContent, this.bottomContent, this.footerContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
