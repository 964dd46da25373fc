package androidx.compose.runtime;

import com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that also carries one captured object. Each branch casts that object to
 * the type it expects.
 */
public final class e_2 implements Function2 {

    public final int a;
    public final Object b;

    public e_2(Object captured, int i) {
        this.a = i;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            // Kinds 0 and 1 (the runtime's remember manager and the payment SDK's vertical layout,
            // under their obfuscated names) only the libraries' own code could run; they were
            // dropped. Kind 2 (NewSubscriptionActivity's themed content, through a lambda class
            // b0 that only the payment SDK's package named) no caller builds, and the activity
            // now sets that content itself; it was dropped too.
            default:
                Function0 function0 = (Function0) this.b;
                Composer composer2 = (Composer) first;
                int changed2 = ((Integer) second).intValue();
                // Skipped unless the low two bits of changed2 differ from 2. The captured Function0 is handed to TopCloseBar
                // unchanged.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1252269999, changed2, -1, "com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreen.<anonymous> (VoiceInputScreen.kt:136)");
                    }
                    VoiceInputScreenKt.TopCloseBar(function0, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
