package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stateless placement callback: it holds no fields, so one instance can serve every call.
 */
public final class s0_2 implements Function1 {
    @Override
    public final Object invoke(Object scope) {
        // Image's layout has no children, so placement puts nothing.
        return Unit.INSTANCE;
    }
}
