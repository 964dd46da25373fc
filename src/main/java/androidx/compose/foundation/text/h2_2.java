package androidx.compose.foundation.text;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Stateless one-argument function that casts its argument to a placement scope and forwards it.
 */
public final class h2_2 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        return Unit.INSTANCE; // the empty measure policy places nothing
    }
}
