package androidx.compose.foundation.layout;

import kotlin.Unit;

import android.view.WindowInsetsAnimationController;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class f3_2 implements Function3 {
    @Override
    public final Object invoke(Object error, Object controller, Object context) {
        return Unit.INSTANCE; // the cancellation handler of the insets animation request does nothing
    }
}
