package androidx.compose.foundation.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class l implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public l(Object first, Object second, int kind, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 reads state, list state and item scope. Any other kind calls the stored Function2
        // with the two strings in stored order and returns Unit, whatever that call returns.
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: LazyListItemProviderKt) only the
            // libraries' own code could run; it was dropped.
            default:
                ((Function2) this.b).invoke((String) this.c, (String) this.d);
                return Unit.INSTANCE;
        }
    }
}
