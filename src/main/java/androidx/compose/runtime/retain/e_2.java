package androidx.compose.runtime.retain;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e_2 implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Function1 b;

    /**
     * Kinds 1 and up call the callback itself with a fixed value; kind 0 passes it on unchanged.
     */
    public e_2(Function1 callback, int kind) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: RetainedEffectKt) only the
            // libraries' own code could run; it was dropped.
            case 1:
                this.b.invoke(CMAttachmentNavigationState.CustomModuleActionEvent.INSTANCE);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 sends "manual".
            default:
                this.b.invoke("manual");
                return Unit.INSTANCE;
        }
    }
}
