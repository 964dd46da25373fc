package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Notifies a list view of errors, loading end and plain messages.
 */
public interface ListViewCallback {
    void handleNetworkError(int i, @Nullable String str);

    void onLoadingFinished();

    void showMessage(@NotNull String str);
}
