package androidx.compose.foundation.text;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function over one captured target. Kind 0 casts it to a height node and any other
 * kind to a mutable state, so the target must match the kind.
 */
public final class k2_2 implements Function0 {
    public final int a;
    public final Object b;
    public k2_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.a){
            case 0:
                result =  HeightInLinesNode.c((HeightInLinesNode) this.b);
                break;
            // The default (library internals under obfuscated names: BasicTextKt) only the
            // libraries' own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
        return result;
    }
}
