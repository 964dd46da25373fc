package androidx.compose.runtime.retain;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class f implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Function1 b;

    /**
     * Only kind 0 passes the callback on; every other kind calls it with the ATTACHMENT event and
     * returns Unit.
     */
    public f(Function1 callback, int kind) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: RetainedEffectKt) only the
            // libraries' own code could run; it was dropped.
            default:
                this.b.invoke(CMAttachmentNavigationState.CustomModuleActionEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
