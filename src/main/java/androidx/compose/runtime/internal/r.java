package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState;
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceInputSettingsCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class r implements Function2 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public r(Object first, Object second, int changed, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: ComposableLambdaImpl) only the
            // libraries' own code could run; it was dropped.
            default:
                ((Integer) changed).intValue();
                VoiceInputSettingsCard.VoiceInputSettingsCard((VoiceFeatureUiState) this.c, (Function1) this.d, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
