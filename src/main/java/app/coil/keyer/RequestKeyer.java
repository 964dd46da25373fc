package app.coil.keyer;

import coil3.request.m;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestKeyer<T> {
    @Nullable
    String key(@NotNull T data, @NotNull m options);
}
