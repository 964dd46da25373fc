/*
 * Wraps one captured Function2 and a mask for EffectsKt.a, passing through the Composer and the
 * unboxed Integer argument.
 */
package androidx.compose.runtime;


import kotlin.jvm.functions.Function2;

public final class k implements Function2 {

    public final int a;
    public final Object c;
    public final int b;

    public k(Object captured, int changed, int i) {
        this.a = i;
        this.c = captured;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                return EffectsKt.a((Function2) this.c, this.b, (Composer) first, ((Integer) second).intValue());
            default:
                // Only kind 0 exists. For example, kind 1 throws with the message "kind 1".
                throw new IllegalArgumentException("kind " + this.a);
        }
    }
}
