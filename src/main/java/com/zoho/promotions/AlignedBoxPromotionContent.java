/*
 * Stores the arguments of a TapToPayBGCircle call (a box scope, an alignment and a color) so
 * Compose can call it again with a fresh Composer when that part of the promotion screen
 * recomposes.
 */
package com.zoho.promotions;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlignedBoxPromotionContent implements Function2 {
    public final BoxScope boxScope;
    public final Alignment alignment;
    /**
     * The color is held as a long, the packed form Compose uses for Color values.
     */
    public final long color;
    public final int changed;

    public AlignedBoxPromotionContent(BoxScope boxScope, Alignment alignment, long color, int changed) {
        this.boxScope = boxScope;
        this.alignment = alignment;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the saved flags, then lets updateChangedFlags adjust them for the
        // rerun.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StripePromotionActivityKt.TapToPayBGCircle(this.boxScope, this.alignment, this.color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
