/*
 * Holds the ten arguments of one RICustomButtonKt.SwipeToAction call, among them an
 * AnimatedContentLambda and a Function0, and makes the call again when invoked with a Composer.
 * The constructor stores them in field order and invoke passes them on in that order, so a change
 * to either signature must keep the two in step. The Integer given second to invoke is not read.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.AnimatedContentLambda;

public final class SwipeToActionUpdate implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final long selectedBackgroundColor;
    public final long selectedTextColor;
    public final long selectedIconTint;
    public final float cornerRadius;
    public final float onLongClick;
    public final boolean onClick;
    public final AnimatedContentLambda onSwipeLeft;
    public final Function0 contentPadding;
    public final int $$changed;

    public SwipeToActionUpdate(Modifier modifier, float f, long j, long j2, long j3, float f2, float f3, boolean z, AnimatedContentLambda animatedContentLambda, Function0 function0, int i) {
        this.modifier = modifier;
        this.elevation = f;
        this.selectedBackgroundColor = j;
        this.selectedTextColor = j2;
        this.selectedIconTint = j3;
        this.cornerRadius = f2;
        this.onLongClick = f3;
        this.onClick = z;
        this.onSwipeLeft = animatedContentLambda;
        this.contentPadding = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default mask is the constant 0, and only the changed word is forced; a captured 2
        // enters updateChangedFlags as 3.
        RICustomButtonKt.SwipeToAction(this.modifier, this.elevation, this.selectedBackgroundColor, this.selectedTextColor, this.selectedIconTint, this.cornerRadius, this.onLongClick, this.onClick, this.onSwipeLeft, this.contentPadding, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
