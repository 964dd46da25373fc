/*
 * Placement callback that passes its stored placeable and integer offset, together with the
 * placement scope it receives, to AccessibilityUtilKt.b and returns that call's result.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    public final int offset;
    public final Placeable placeable;

    public g_2(int i, Placeable placeable) {
        this.placeable = placeable;
        this.offset = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AccessibilityUtilKt.b(this.placeable, this.offset, (Placeable.PlacementScope) obj);
    }
}
