/*
 * Holds one Placeable and a fixed x/y offset, and places that Placeable when it is run inside a
 * layout's placement scope.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class r1_2 implements Function1 {
    public final int b;
    public final int c;
    public final Placeable a;

    public r1_2(int left, int top, Placeable placeable) {
        this.a = placeable;
        this.b = left;
        this.c = top;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        ((Placeable.PlacementScope) scope).place(this.a, this.b, this.c, 0f);
        return Unit.INSTANCE;
    }
}
