/*
 * Provides one shared instance, INSTANCE, which carries no value of its own.
 */
package app.sizing;

import org.jetbrains.annotations.NotNull;

public final class UnsetDimension extends Dimension {
    public static final @NotNull UnsetDimension INSTANCE = new UnsetDimension();
}
