package androidx.compose.foundation.text;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function over one target. Kind 0 uses the height node and any other kind the link
 * scope.
 */
public final class j2_2 implements Function0 {
    public final int a;
    public final Object b;

    /**
     * Target comes first and kind second, the reverse of several sibling classes.
     */
    public j2_2(Object target,int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        switch (this.a){
            case 0:
                result = HeightInLinesNode.a((HeightInLinesNode) this.b);
                break;
            // The default (library internals under obfuscated names: BasicTextKt) only the
            // libraries' own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
        return result;
    }
}
