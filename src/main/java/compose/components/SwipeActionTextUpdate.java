/*
 * Makes a RICustomButtonKt.SwipeActionAnimatedText call again with the stored texts, float,
 * boolean and long. It uses the Composer from invoke's first argument and ignores the second.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwipeActionTextUpdate implements Function2 {
    public final String actionText;
    public final String swipeText;
    public final float progress;
    public final boolean isRtl;
    public final long onCleared;
    public final int $$changed;

    public SwipeActionTextUpdate(String str, String str2, float f, boolean z, long j, int i) {
        this.actionText = str;
        this.swipeText = str2;
        this.progress = f;
        this.isRtl = z;
        this.onCleared = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This call takes a single flag word and no default mask; a captured 18 enters
        // updateChangedFlags as 19.
        RICustomButtonKt.SwipeActionAnimatedText(this.actionText, this.swipeText, this.progress, this.isRtl, this.onCleared, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
