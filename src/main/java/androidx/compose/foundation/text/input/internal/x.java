package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class x implements Function0 {
    public final int a;
    public final Object b;

    /**
     * Capture first, type second; type 0 selects the cursor-anchor controller branch.
     */
    public x(Object captured, int type) {
        this.a = type;
        this.b = captured;
    }

    @Override
    public final Object invoke() {
        // Every type other than 0 casts b to TextFieldDecoratorModifierNode.
        switch (this.a) {
            case 0:
                return CursorAnchorInfoController$startOrStopMonitoring$1.a((CursorAnchorInfoController) this.b);
            // The default (library internals under obfuscated names:
            // TextFieldDecoratorModifierNode) only the libraries' own code could run; it was
            // dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
