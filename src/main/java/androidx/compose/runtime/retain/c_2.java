package androidx.compose.runtime.retain;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Function1 b;

    /**
     * Kinds 2 and up call the callback directly with a fixed value, so it must be non-null for
     * them.
     */
    public c_2(Function1 callback, int kind) {
        this.a = kind;
        this.b = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: BacsMandateConfirmationFormKt,
            // RetainedEffectKt) only the libraries' own code could run; they were dropped.
            // Any result of the callback is dropped; Unit is returned.
            case 2:
                this.b.invoke(CMAttachmentNavigationState.CustomModuleActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.b.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every kind above 3, and any negative kind, sends this same string.
            default:
                this.b.invoke("native_barcode_scan");
                return Unit.INSTANCE;
        }
    }
}
