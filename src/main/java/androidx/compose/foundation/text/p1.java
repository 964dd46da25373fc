package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument function over a flag and a target whose type depends on the kind.
 */
public final class p1 implements Function0 {
    public final int a;
    public final boolean b;
    public final Object c;

    public p1(int kind, boolean condition, Object target) {
        this.a = kind;
        this.b = condition;
        this.c = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            // Kind 0 (Compose's core text field, under its obfuscated name) only the library's own
            // code could run; it was dropped.
            default:
                // The callback runs only when the flag is false. A true flag makes this a no-op
                // that still returns Unit.
                if (!this.b) {
                    ((Function0) this.c).invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
