/*
 * Restart lambda for the circle image. It holds the modifier, label and changed flags from the
 * original call. When invoked with a composer, it renders CircleImage again with them.
 */
package register.closeRegister.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final int changed;

    public LabelContent(Modifier modifier, String str, int i) {
        this.modifier = modifier;
        this.label = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The stored flags are ORed with 1 and run through updateChangedFlags before being reused
        // for the restarted call.
        CloseRegisterScreenKt.CircleImage(this.modifier, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
