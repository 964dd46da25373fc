/*
 * Restart lambda for TopBar: when its recompose scope reruns, it calls TopBar again with the
 * captured header, modifier, content and integer values.
 */
package compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Function2 header;
    public final Modifier modifier;
    public final Function2 content;
    public final int changed;
    public final int flags;

    /**
     * Argument order differs from field order: the first int becomes changed, which TopBar
     * receives unchanged, and the second becomes flags.
     */
    public ScreenContentLambda(int i, int i2, Modifier modifier, Function2 function2, Function2 function22) {
        this.header = function2;
        this.modifier = modifier;
        this.content = function22;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Or-ing 1 sets the lowest changed bit so the rerun composes TopBar instead of skipping
        // it.
        AppTopBarKt.TopBar(this.header, this.modifier, this.content, this.changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
        return Unit.INSTANCE;
    }
}
