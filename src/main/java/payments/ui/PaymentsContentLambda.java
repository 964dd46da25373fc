/*
 * Replays a NotificationButton call with the modifier, enabled flag, label, click handler and two
 * ints captured at construction. It takes the Composer from the first invoke argument and ignores
 * the second.
 */
package payments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentsContentLambda implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;
    public final Modifier modifier;
    public final int updateChangedFlags;

    /**
     * Constructor order differs from call order: the first int goes through unchanged as
     * NotificationButton's fifth argument, while the second int is ORed with 1 and run through
     * updateChangedFlags.
     */
    public PaymentsContentLambda(int i, int i2, Modifier modifier2, String str, Function0 function0, boolean z) {
        this.updateChangedFlags = i;
        this.label = str;
        this.enabled = z;
        this.modifier = modifier2;
        this.onClick = function0;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        PaymentsSuccessScreenKt.NotificationButton(this.modifier, this.enabled, this.label, this.onClick, this.updateChangedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
