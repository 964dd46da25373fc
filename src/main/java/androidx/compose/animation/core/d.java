/*
 * Passes each fraction straight to EasingFunctionsKt.e and returns its result.
 */
package androidx.compose.animation.core;

public final class d implements Easing {
    @Override
    public final float transform(float fraction) {
        return EasingFunctionsKt.e(fraction);
    }
}
