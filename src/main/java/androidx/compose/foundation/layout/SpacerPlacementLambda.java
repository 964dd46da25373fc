/*
 * Placement callback that places no placeables and returns Unit on every call, whatever scope it
 * receives.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SpacerPlacementLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE; // a spacer places nothing
    }
}
