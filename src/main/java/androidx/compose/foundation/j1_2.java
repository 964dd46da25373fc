/*
 * Stores a scroll position, an offset and a Placeable. When invoked with a placement scope, it
 * passes them to ScrollNode.c and returns the result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class j1_2 implements Function1 {
    public final Placeable a;
    public final int b;
    public final int c;

    public j1_2(int scrollPosition, int offset, Placeable placeable) {
        this.a = placeable;
        this.b = scrollPosition;
        this.c = offset;
    }

    @Override
    public final Object invoke(Object scope) {
        return ScrollNode.c(this.b, this.a, this.c, (Placeable.PlacementScope) scope);
    }
}
