/*
 * Provides one shared instance, INSTANCE, which carries no value of its own.
 */
package app.sizing;

import org.jetbrains.annotations.NotNull;

public final class FillDimension extends Dimension {
    public static final @NotNull FillDimension INSTANCE = new FillDimension();
}
