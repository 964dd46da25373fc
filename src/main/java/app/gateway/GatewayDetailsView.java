/*
 * Callbacks from a gateway presenter: onError with a type and message, and onResult with an
 * optional request type and data.
 */
package app.gateway;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GatewayDetailsView {

    void onError(@NotNull String type, @NotNull String message);
    void onResult(@Nullable Integer requestType, @Nullable Object data);
}
