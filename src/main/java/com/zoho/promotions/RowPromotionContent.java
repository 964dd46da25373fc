/*
 * Replays a PagerProgressIndicator call inside a row. It keeps the row scope, three selection
 * flags and a progress value from the original call and, when invoked with a Composer, passes them
 * on in the same order with the saved change flags after updateChangedFlags.
 */
package com.zoho.promotions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowPromotionContent implements Function2 {
    public final RowScope rowScope;
    /**
     * The three booleans are independent fields, so nothing here stops more than one from being
     * true at once.
     */
    public final boolean isFirstSelected;
    public final boolean isSecondSelected;
    public final boolean isThirdSelected;
    public final float progress;
    public final int changed;

    public RowPromotionContent(RowScope rowScope, boolean isFirstSelected, boolean isSecondSelected, boolean isThirdSelected, float progress, int changed) {
        this.rowScope = rowScope;
        this.isFirstSelected = isFirstSelected;
        this.isSecondSelected = isSecondSelected;
        this.isThirdSelected = isThirdSelected;
        this.progress = progress;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StripePromotionActivityKt.PagerProgressIndicator(this.rowScope, this.isFirstSelected, this.isSecondSelected, this.isThirdSelected, this.progress, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
