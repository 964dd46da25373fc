/*
 * View that receives network errors by code and message, and shows a count.
 */
package com.zoho.invoice.modules.common.list;

import org.jetbrains.annotations.Nullable;

public interface ListErrorView {
    void handleNetworkError(int i, @Nullable String str);

    void showCount(int i);
}
