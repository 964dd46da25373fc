package androidx.compose.foundation.layout;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Stateless lambda. Selector 0 takes a placement scope, and any other value takes a
 * WindowInsetsHolder.
 */
public final class j_2 implements Function1 {
    // Selects which lambda body invoke runs.
    public final int a;

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                return Unit.INSTANCE; // an empty box places nothing
            default:
                return WindowInsetsPadding_androidKt.d((WindowInsetsHolder) arg);
        }
    }

    public j_2(int i) {
        this.a = i;
    }
}
