/*
 * Acts as two different two-argument lambdas chosen by a kind, each using one captured object
 * whose expected type depends on the kind. Kind 0 converts two platform RectF values to Compose
 * rects and returns the captured inclusion strategy's Boolean answer for them, passed in the same
 * order. Any other kind is a composable body that wraps the captured fragment's content in
 * RetailTheme.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.RectHelper_androidKt;

import android.graphics.RectF;

import androidx.compose.foundation.text.input.internal.a2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import register.unmapRegister.screen.UnmapRegisterFragment;
import register.unmapRegister.screen.UnmapRegisterNavigationKt;

public final class a_2 implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;
    /**
     * Captured at construction. It must be a TextInclusionStrategy for kind 0 and an
     * UnmapRegisterFragment otherwise, or the cast in invoke() throws ClassCastException.
     */
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                return ((TextInclusionStrategy) this.b).isIncluded(RectHelper_androidKt.toComposeRect((RectF) arg1), RectHelper_androidKt.toComposeRect((RectF) arg2));
            default:
                {
                    UnmapRegisterFragment fragment = (UnmapRegisterFragment) this.b;
                    Composer composer = (Composer) arg1;
                    int changed = (Integer) arg2;
                    // When (changed & 3) == 2, the composer may skip this body, so nothing is
                    // recomposed and the call jumps to the end of the group.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1053734601, changed, -1,
                                    "register.unmapRegister.screen.UnmapRegisterFragment.onCreateView.<anonymous>.<anonymous> (UnmapRegisterFragment.kt:43)");
                        }
                        // The inner lambda is remembered under a fixed key, so recompositions
                        // reuse the same instance instead of building a new wrapper around the
                        // fragment each time.
                        UnmapRegisterNavigationKt.RetailTheme(
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-263218942, true, new a2_2(fragment, 3), composer,
                                54), composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
