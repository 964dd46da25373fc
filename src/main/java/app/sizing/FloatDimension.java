/*
 * Wraps one float value, boxed into a Float when constructed.
 */
package app.sizing;

import org.jetbrains.annotations.Nullable;

public final class FloatDimension extends Dimension {
    public final @Nullable Float value;

    public FloatDimension(float f) {
        this.value = f;
    }
}
