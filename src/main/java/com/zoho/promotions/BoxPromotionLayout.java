/*
 * Replays a BaseTapToPayScreen call from its saved arguments: a box scope, a background color, a
 * height and three Function3 content slots for the top, bottom and footer. When Compose invokes it
 * with a Composer, every stored value is passed on in constructor order, together with the saved
 * change flags after updateChangedFlags.
 */
package com.zoho.promotions;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoxPromotionLayout implements Function2 {
    public final BoxScope boxScope;
    public final long backgroundColor;
    public final float height;
    /**
     * The three slot lambdas are handed on as they are and are not called here.
     */
    public final Function3 topContent;
    public final Function3 bottomContent;
    public final Function3 footerContent;
    public final int changed;

    public BoxPromotionLayout(BoxScope boxScope, long backgroundColor, float height, Function3 topContent, Function3 bottomContent, Function3 footerContent, int changed) {
        this.boxScope = boxScope;
        this.backgroundColor = backgroundColor;
        this.height = height;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.footerContent = footerContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StripePromotionActivityKt.BaseTapToPayScreen(this.boxScope, this.backgroundColor, this.height, this.topContent, this.bottomContent, this.footerContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
