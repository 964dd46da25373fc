/*
 * Captures the arguments of one EditTextComponents.actionButton call so the call can be made again
 * later: invoke casts its first argument to the Composer and calls actionButton with every
 * captured value in constructor order. The second argument of invoke is never read; the flags come
 * only from the captured $$changed and $$default.
 */
package compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRecomposeLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final boolean isPrimary;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int $$changed;
    public final int $$default;

    public ActionButtonRecomposeLambda(Modifier modifier, String str, boolean z, boolean z2, long j, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.enabled = z;
        this.isPrimary = z2;
        this.backgroundColor = j;
        this.onClick = function0;
        // Flag word from the earlier call; invoke sets bit 0 before use, so a captured 6 becomes
        // 7.
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only $$changed gets the force bit and the flag update. $$default is passed after it
        // exactly as captured.
        EditTextComponents.actionButton(this.modifier, this.text, this.enabled, this.isPrimary, this.backgroundColor, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
