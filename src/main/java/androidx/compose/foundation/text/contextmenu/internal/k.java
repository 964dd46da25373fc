package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each kind writes a different value type into the state. Callers must pair kind 1 with a String
 * state and other nonzero kinds with a Boolean state, or readers fail later.
 */
public final class k implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final MutableState b;

    public k(MutableState mutableState, int kind) {
        this.a = kind;
        this.b = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            // Kind 0 (Compose's context-menu toolbar provider, under its obfuscated name) only the
            // library's own code could run; it was dropped.
            case 1:
                this.b.setValue("");
                return Unit.INSTANCE;
            default:
                this.b.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
