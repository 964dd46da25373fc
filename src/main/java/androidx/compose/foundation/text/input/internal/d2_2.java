/*
 * Holds a deferred call built from an int and an owner. Kind 0 passes a
 * TextFieldDecoratorModifierNode and the int to a static node helper, and kind 1 passes the int
 * and a TimePickerState to a TimePickerKt helper.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function0;

public final class d2_2 implements Function0 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Object c;
    public final int b;

    /**
     * Fixes kind 1 with a TimePickerState, so the cast in the default branch always matches.
     */
    public d2_2(int index, TimePickerState state) {
        this.a = 1;
        this.b = index;
        this.c = state;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.q((TextFieldDecoratorModifierNode) this.c, this.b);
            default:
                return TimePickerKt.g(this.b, (TimePickerState) this.c);
        }
    }

    /**
     * Fixes kind 0 with the node, so case 0's cast always matches.
     */
    public d2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int value) {
        this.a = 0;
        this.c = textFieldDecoratorModifierNode;
        this.b = value;
    }
}
