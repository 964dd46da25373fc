/*
 * Contract for a transaction list screen. A loader can clear it, feed it cursor rows and page
 * context, report network errors by code and message, and toggle its loading and progress
 * indicators.
 */
package com.zoho.invoice.modules.common.details.transactionList;

import android.database.Cursor;

import com.zoho.invoice.model.transaction.PageContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransactionListView {
    void clearData();

    void handleNetworkError(int i, @NotNull String str);

    void setLoading(boolean z);

    void setPageContext(@NotNull PageContext pageContext);

    void showCursorData(@Nullable Cursor cursor);

    void showProgressBar(boolean z);
}
