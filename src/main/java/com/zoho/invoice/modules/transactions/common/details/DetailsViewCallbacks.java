package com.zoho.invoice.modules.transactions.common.details;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Of the reference parameters, only scopeParam may be null.
 */
public interface DetailsViewCallbacks {
    void showLoading(boolean show);

    void showErrorMessage(@NotNull String message);

    void handleNetworkError(int statusCode, @Nullable String scopeParam);

    void displayEmptyState(boolean show);

    void hidePullToRefresh();

    void setSaveEnabled(boolean enabled);

    void onNetworkRetry();

    void restoreState(@NotNull Bundle state);
}
