/*
 * Derived-value callback over one State. Kind 0 reports whether the numeric value is above zero,
 * so 0.5f gives true while 0f and negative values give false; any other kind returns the value
 * cast to a Set.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class l0_2 implements Function0 {
    public final int kind;
    public final State state;

    public l0_2(int i, State state) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Number) this.state.getValue()).floatValue() > 0f;
            default:
                return (Set) this.state.getValue();
        }
    }
}
