package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ZigZagBottomBox. All seven arguments are captured, so no $default mask is
 * passed.
 */
public final class ZigZagBottomBoxRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final long shape;
    public final float cornerRadius;
    public final float zigzagSize;
    public final float shadowElevation;
    public final float tonalElevation;
    public final Function2 content;
    public final int $$changed;

    public ZigZagBottomBoxRecomposeLambda(Modifier modifier, long j, float f, float f2, float f3, float f4, Function2 function2, int i) {
        this.modifier = modifier;
        this.shape = j;
        this.cornerRadius = f;
        this.zigzagSize = f2;
        this.shadowElevation = f3;
        this.tonalElevation = f4;
        this.content = function2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The four floats must stay in order after the long. OR-ing 1 forces the box to rerun.
        RICustomLayoutsKt.ZigZagBottomBox(this.modifier, this.shape, this.cornerRadius, this.zigzagSize, this.shadowElevation, this.tonalElevation, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
