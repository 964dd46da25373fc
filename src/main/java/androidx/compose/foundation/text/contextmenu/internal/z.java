package androidx.compose.foundation.text.contextmenu.internal;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts one of three zero-argument calls to Function0. Kinds other than 0 and 1 all take the
 * navigation branch.
 */
public final class z implements Function0 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Object c;
    public final Function0 b;

    public z(Object receiver, Function0 action, int kind) {
        this.a = kind;
        this.c = receiver;
        this.b = action;
    }

    /**
     * Builds kind 1, which runs first and then second, each once per invoke.
     */
    public z(Function0 first, Function0 second) {
        this.a = 1;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kind 0 (Compose's context-menu dropdown provider, under its obfuscated name) only the
            // library's own code could run; it was dropped.
            case 1:
                // The order depends on which field holds which action. Swapping b and c in the
                // constructor would reverse the order.
                Function0 second = (Function0) this.c;
                this.b.invoke();
                second.invoke();
                return Unit.INSTANCE;
            default:
                // Falls back to the action when there is nothing left to pop.
                if (!((NavHostController) this.c).popBackStack()) {
                    this.b.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
