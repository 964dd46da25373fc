/*
 * Turns a call with a composer and flags into one of two composable calls, picked by the kind in
 * a. Kind 1 renders AttachmentView from an AttachmentUIState and a Function0; any other kind
 * renders VoiceInputSettingsCardContent from a VoiceFeatureUiState and a Function1. Both pass the
 * composer given to invoke and the flags captured in b with bit 0 set, run through
 * updateChangedFlags, and cast the second invoke argument to Integer without using its value.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.finance.attachments.ui.AttachmentUIState;
import com.finance.attachments.ui.AttachmentViewKt;
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState;
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceInputSettingsCard;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class s implements Function2 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Object c;
    /**
     * Its runtime type must match the branch taken, Function0 for kind 1 and Function1 otherwise,
     * or the cast in invoke throws ClassCastException.
     */
    public final Function d;
    public final int b;

    public s(Object first, Function function, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = function;
        this.b = changed;
    }

    /**
     * Holds an argument array and a lambda, with the kind fixed at 0.
     */
    public s(Object[] args, int changed, ComposableLambdaNImpl lambda) {
        this.a = 0;
        this.c = args;
        this.b = changed;
        this.d = lambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: ComposableLambdaNImpl) only the
            // libraries' own code could run; it was dropped.
            case 1:
                ((Integer) changed).getClass();
                AttachmentViewKt.AttachmentView((AttachmentUIState) this.c, (Function0) this.d, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                VoiceInputSettingsCard.VoiceInputSettingsCardContent((VoiceFeatureUiState) this.c, (Function1) this.d, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
