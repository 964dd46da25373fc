/*
 * Contract for turning request data plus options into a string key, which may be null.
 */
package app.coil.keyer;

import coil3.request.Options;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestKeyer<T> {
    @Nullable
    String key(@NotNull T data, @NotNull Options options);
}
