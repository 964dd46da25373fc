/*
 * Single-argument callback picked by a: 0 hands a placement scope to FlowMeasurePolicy.b, and any
 * other value hands a WindowInsetsHolder to WindowInsetsPadding_androidKt.k, returning its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class j1_2 implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                return FlowMeasurePolicy.b((Placeable.PlacementScope) arg);
            default:
                // The argument must be a WindowInsetsHolder here.
                return WindowInsetsPadding_androidKt.k((WindowInsetsHolder) arg);
        }
    }

    public j1_2(int i) {
        this.a = i;
    }
}
