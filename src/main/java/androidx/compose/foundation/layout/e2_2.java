/*
 * Placement callback that puts one measured child at a fixed offset: invoke takes the placement
 * scope and places a at x = b, y = c, z-index zero, without right-to-left mirroring.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class e2_2 implements Function1 {
    public final int b;
    public final int c;
    public final Placeable a;

    @Override
    public final Object invoke(Object arg) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
        int i = this.c;
        placementScope.place(this.a, this.b, i, 0f);
        return Unit.INSTANCE;
    }

    /**
     * Arguments run first, second, placeable, but fields fill in reverse: first becomes x.
     */
    public e2_2(int first, int second, Placeable placeable) {
        this.a = placeable;
        this.b = first;
        this.c = second;
    }
}
