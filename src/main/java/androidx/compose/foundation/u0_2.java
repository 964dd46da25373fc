/*
 * Pairs an Indication with an InteractionSource. When invoked with a modifier, composer and boxed
 * int, it hands all four to IndicationKt.b and returns the result. The constructor takes the
 * source first, but invoke passes the indication first.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class u0_2 implements Function3 {
    public final Indication a;
    public final InteractionSource b;

    public u0_2(InteractionSource interactionSource, Indication indication) {
        this.a = indication;
        this.b = interactionSource;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        return IndicationKt.b(this.a, this.b, (Modifier) modifier, (Composer) composer, ((Integer) changed).intValue());
    }
}
