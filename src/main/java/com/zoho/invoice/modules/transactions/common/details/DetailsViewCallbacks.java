/*
 * Callbacks a details screen receives for refresh and save state, error and network-error reports,
 * the redaction warning, reload or retry, and restoring from a Bundle.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailsViewCallbacks {
    void setRefreshing(boolean refreshing);

    void showErrorMessage(@NotNull String message);

    /**
     * scopeParam is nullable, while the message in showErrorMessage is not.
     */
    void handleNetworkError(int statusCode, @Nullable String scopeParam);

    void setRedactedWarningVisibility(boolean show);

    void reloadData();

    void setSaveEnabled(boolean enabled);

    void onNetworkRetry();

    void restoreState(@NotNull Bundle state);
}
