/*
 * Holds the arguments of one PrintButtonsRow call so it can be run again. invoke takes the
 * Composer from its first argument, ignores the second, and calls PrintButtonsRow with the saved
 * modifier, click handler, enabled flag and changed flags, then returns Unit.
 */
package payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentsButtonLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int updateChangedFlags;

    public PaymentsButtonLambda(Modifier modifier2, Function0 function0, boolean z, int i) {
        this.modifier = modifier2;
        this.onClick = function0;
        this.enabled = z;
        this.updateChangedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is set on the saved flags before they pass through updateChangedFlags.
        PaymentsSuccessScreenKt.PrintButtonsRow(this.modifier, this.onClick, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.updateChangedFlags | 1));
        return Unit.INSTANCE;
    }
}
