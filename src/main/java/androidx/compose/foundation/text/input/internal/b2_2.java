/*
 * Adapts one of two three-argument calls to Function1, forwarding the captured flag b and owner c
 * together with invoke's argument. Kind 0 passes them to a static TextFieldDecoratorModifierNode
 * helper with FillableData. Any other kind passes them to a static SliderKt helper with a
 * SemanticsPropertyReceiver.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class b2_2 implements Function1 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final boolean b;
    public final Object c;

    public b2_2(int kind, boolean flag, Object owner) {
        this.a = kind;
        this.b = flag;
        this.c = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.x(this.b, (TextFieldDecoratorModifierNode) this.c, (FillableData) value);
            default:
                return SliderKt.b(this.b, (SliderState) this.c, (SemanticsPropertyReceiver) value);
        }
    }
}
