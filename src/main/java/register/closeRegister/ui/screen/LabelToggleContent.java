/*
 * Restart lambda for the net sale card. It keeps the text, enabled state, click callback and
 * changed flags. On invoke, it calls NetSaleCard again with them.
 */
package register.closeRegister.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelToggleContent implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    /**
     * Parameter order differs from field order: flags first, then text, callback and the enabled
     * flag. Callers must pass them in this order.
     */
    public LabelToggleContent(int i, String str, Function0 function0, boolean z) {
        this.text = str;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        CloseRegisterScreenKt.NetSaleCard(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
