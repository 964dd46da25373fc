/*
 * Callback contract for a network result: either an error code with an optional message, or
 * success with a message and a field.
 */
package context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NetworkResultCallback {
    void handleNetworkError(int errorCode, @Nullable String message);
    void onSuccess(@NotNull String message, @NotNull String field);
}
