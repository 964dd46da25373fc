/*
 * A single-argument callback with two bodies. Kind 0 passes a captured function, the stored int, a
 * list measure result and the prefetch scope argument to the list-state prefetch helper. Any other
 * kind ignores its argument and resets a pair of states instead.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class z implements Function1 {
    public final int a;
    public final Object d;
    public final Object c;
    public final int b;

    /**
     * The arguments arrive as value, kind, first, second but are stored in b, a, c, d. The types
     * held in c and d depend on the kind.
     */
    public z(int value, int kind, Object first, Object second) {
        this.a = kind;
        this.c = first;
        this.b = value;
        this.d = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0:
                return LazyListState$prefetchScope$1.a((Function1) this.c, this.b, (LazyListMeasureResult) this.d, (LazyLayoutPrefetchState.PrefetchResultScope) argument);
            // The int state is set before the float state is zeroed; a value of 3 leaves the int
            // state at 3 and the float state at 0.0.
            default:
                ((MutableIntState) this.c).setIntValue(this.b);
                ((MutableFloatState) this.d).setFloatValue(0.0f);
                return Unit.INSTANCE;
        }
    }
}
