package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 hands the receiver Placeable and the placement scope to SizeNode. Any other kind treats
 * the receiver as a Function3 and the argument as overflow state.
 */
public final class PlacementLambda implements Function1 {
    public final int kind;
    public final Object receiver;

    public PlacementLambda(Object arg1, int i) {
        this.kind = i;
        this.receiver = arg1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                ((Placeable.PlacementScope) obj).placeRelative((Placeable) obj2, 0, 0, 0f);
                return Unit.INSTANCE;
            // The default (library internals under obfuscated names: Companion) only the libraries'
            // own code could run; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + i);
        }
    }
}
