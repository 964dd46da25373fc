/*
 * Callback contract for showing or hiding progress, signalling completion and reporting a network
 * error code with its message.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import org.jetbrains.annotations.Nullable;

public interface NetworkProgressView {
    void handleNetworkError(int i, @Nullable String str);

    void onComplete();

    void showProgressBar(boolean z);
}
