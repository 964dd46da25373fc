/*
 * Makes a RICustomCardsKt.RICustomCard call again with the stored modifier, badgeText, two long
 * colors and content lambda. It takes the Composer from invoke's first argument and ignores the
 * second.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RICustomCardRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final String badgeText;
    public final long badgeBackground;
    public final long badgeTextColor;
    /**
     * The content Function2 is kept as the same object, so the repeated call gets that same
     * function object.
     */
    public final Function2 content;
    public final int $$changed;
    public final int $$default;

    public RICustomCardRecomposeLambda(Modifier modifier, String str, long j, long j2, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.badgeText = str;
        this.badgeBackground = j;
        this.badgeTextColor = j2;
        this.content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A captured $$changed of 4 goes into updateChangedFlags as 5; $$default passes unchanged.
        RICustomCardsKt.RICustomCard(this.modifier, this.badgeText, this.badgeBackground, this.badgeTextColor, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
