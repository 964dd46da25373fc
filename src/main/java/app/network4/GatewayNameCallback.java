package app.network4;

import org.jetbrains.annotations.NotNull;

/**
 * Opens a purchase order of a reconciled bill line, by its id (never null).
 */
public interface GatewayNameCallback {
    void openPurchaseOrder(@NotNull String purchaseOrderId);
}
