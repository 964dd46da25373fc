/*
 * View a list loader drives to report network errors, data clearing and refresh state.
 */
package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.Nullable;

public interface ListDataView {
    void handleNetworkError(int i, @Nullable String str);

    void onDataCleared();

    void setRefreshing(boolean z);
}
