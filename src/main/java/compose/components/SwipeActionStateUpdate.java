/*
 * Makes a RICustomButtonKt.CustomSwipeToCloseButton call again with the two texts, two long
 * values, the boolean and the Function0 stored at construction, in that same order, and with the
 * Composer from invoke's first argument.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwipeActionStateUpdate implements Function2 {
    public final String labelText;
    public final String actionText;
    public final long progress;
    public final boolean isRtl;
    public final long isDragged;
    public final Function0 alpha;
    public final int $$changed;

    public SwipeActionStateUpdate(String str, String str2, long j, boolean z, long j2, Function0 function0, int i) {
        this.labelText = str;
        this.actionText = str2;
        this.progress = j;
        this.isRtl = z;
        this.isDragged = j2;
        this.alpha = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default mask is fixed at 0, and only the changed word gets bit 0 and
        // updateChangedFlags; a captured 0 goes in as 1.
        RICustomButtonKt.CustomSwipeToCloseButton(this.labelText, this.actionText, this.progress, this.isRtl, this.isDragged, this.alpha, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
