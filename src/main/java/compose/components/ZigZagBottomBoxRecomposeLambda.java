/*
 * Makes a RICustomLayoutsKt.ZigZagBottomBox call again with the stored modifier, color, four
 * floats and content Function2. It takes the Composer from invoke's first argument and ignores the
 * second.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZigZagBottomBoxRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final float cornerRadius;
    public final float notchDepth;
    public final float dashLength;
    public final Function2 content;
    public final int $$changed;

    /**
     * Constructor order matches both the field order and the order of the repeated call.
     */
    public ZigZagBottomBoxRecomposeLambda(Modifier modifier, long j, float f, float f2, float f3, float f4, Function2 function2, int i) {
        this.modifier = modifier;
        this.color = j;
        this.strokeWidth = f;
        this.cornerRadius = f2;
        this.notchDepth = f3;
        this.dashLength = f4;
        this.content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No default mask is captured, so the constant 0 is sent; a captured $$changed of 6 goes
        // in as 7.
        RICustomLayoutsKt.ZigZagBottomBox(this.modifier, this.color, this.strokeWidth, this.cornerRadius, this.notchDepth, this.dashLength, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
