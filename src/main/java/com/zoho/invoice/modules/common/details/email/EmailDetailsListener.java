/*
 * Receives either a message to show or TransactionEmailDetails, which may be null, along with a
 * flag for whether the update is a refresh.
 */
package com.zoho.invoice.modules.common.details.email;

import com.zoho.invoice.model.common.TransactionEmailDetails;

import org.jetbrains.annotations.Nullable;

public interface EmailDetailsListener {
    void showEmailMessage(@Nullable String message);

    void updateEmailDetails(@Nullable TransactionEmailDetails transactionEmailDetails, boolean isRefresh);
}
