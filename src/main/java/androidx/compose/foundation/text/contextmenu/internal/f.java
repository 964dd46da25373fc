package androidx.compose.foundation.text.contextmenu.internal;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a Function0 in a Runnable so it can be posted. Kind 0 stood for the toolbar provider's posted
 * callback and any other kind for AndroidViewHolder's; each of those library lambdas only invokes it.
 */
public final class f implements Runnable {
    // Selects which body run() executes.
    public final int a;
    public final Function0 b;

    public f(Function0 function0, int kind) {
        this.a = kind;
        this.b = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.invoke();
                return;
            default:
                this.b.invoke();
                return;
        }
    }
}
