/*
 * Adapts one of two composable calls to the two-argument function shape a composer can re-invoke.
 * The kind picks the body, the payload is either a content lambda or message text, and the stored
 * flags are passed on to the callee.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h0_2 implements Function2 {
    public final int a;
    public final Object c;
    public final int b;

    public h0_2(Object payload, int flags, int kind) {
        this.a = kind;
        this.c = payload;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // a selects which lambda body this instance runs
        switch (this.a) {
            case 0: {
                Function2 content = (Function2) this.c;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // The incoming int is read but unused; only the captured flags, with bit 0 set and
                // passed through updateChangedFlags, reach the callee.
                SelectionContainerKt.DisableSelection(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so the payload must be a String or the cast
            // throws.
            default: {
                String text = (String) this.c;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                VoiceInputScreenKt.ErrorMessage(text, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
