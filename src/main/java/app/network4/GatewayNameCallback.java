package app.network4;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a gateway name, which is never null per its annotation.
 */
public interface GatewayNameCallback {
    void onGatewayName(@NotNull String str);
}
