/*
 * Captures one RICustomBottomSheetKt.RICustomBottomSheet call, title through content plus the
 * changed and default words, and makes the call again when invoked with a Composer. The content
 * Function3 and onDismiss Function0 are stored by reference, so the repeated call gets the same
 * callback objects the first call got. The Integer passed second to invoke is not read.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RICustomBottomSheetRecomposeLambda implements Function2 {
    public final String title;
    public final boolean skipPartiallyExpanded;
    public final Function0 onDismiss;
    /**
     * Held as a boxed Color object, unlike the long colors in the other classes here, and passed
     * on as the same reference.
     */
    public final Color containerColor;
    public final Brush containerBrush;
    public final Modifier modifier;
    public final Function3 content;
    public final int $$changed;
    public final int $$default;

    public RICustomBottomSheetRecomposeLambda(String str, boolean z, Function0 function0, Color color, Brush brush, Modifier modifier, Function3 function3, int i, int i2) {
        this.title = str;
        this.skipPartiallyExpanded = z;
        this.onDismiss = function0;
        this.containerColor = color;
        this.containerBrush = brush;
        this.modifier = modifier;
        this.content = function3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RICustomBottomSheetKt.RICustomBottomSheet(this.title, this.skipPartiallyExpanded, this.onDismiss, this.containerColor, this.containerBrush, this.modifier, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
