package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Notifies a list view of errors, loading start and plain messages.
 */
public interface ListViewCallback {
    void handleNetworkError(int i, @Nullable String str);

    void onLoadingStarted();

    void showMessage(@NotNull String str);
}
