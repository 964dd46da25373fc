/*
 * Receiver for two notifications: an event with an optional code and payload, and a result with a
 * required string.
 */
package ui.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultCallback {
    void notifyEvent(@Nullable Integer num, @Nullable Object obj);

    void notifyResult(@NotNull String str, @Nullable Integer num, @Nullable Integer num2);
}
