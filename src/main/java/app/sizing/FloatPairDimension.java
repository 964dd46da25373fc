/*
 * Stores two floats as a Kotlin Pair, boxing each; the first constructor argument becomes the
 * pair's first element.
 */
package app.sizing;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public final class FloatPairDimension extends Dimension {
    public final @Nullable Pair<Float, Float> pair;

    public FloatPairDimension(float f, float f2) {
        this.pair = new Pair<>(Float.valueOf(f), Float.valueOf(f2));
    }
}
