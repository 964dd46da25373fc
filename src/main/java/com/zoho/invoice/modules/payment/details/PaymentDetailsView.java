/*
 * Methods the payment details screen exposes for showing or hiding loading, rendering a payment
 * with its attachments and reference, reporting errors and messages, restoring from a Bundle, and
 * reloading.
 */
package com.zoho.invoice.modules.payment.details;

import android.os.Bundle;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.payments.PaymentDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentDetailsView {
    void dismissLoader();

    /**
     * Pairs an int code with an optional message that may be null.
     */
    void handleNetworkError(int code, @Nullable String message);

    boolean hasPendingChanges();

    void navigateTo(@NotNull String permission, @NotNull String permission1);

    void onRefresh();

    void reloadDetails();

    void restoreState(@NotNull Bundle args);

    void setLoadingState(boolean isLoading, boolean showDetails);

    void setAttachments(@Nullable ArrayList<AttachmentDetails> attachments);

    void setLoading(boolean loading);

    void setPaymentNumber(@Nullable String paymentNumber);

    void showErrorMessage(@NotNull String message);

    void showPaymentDetails(@Nullable PaymentDetails payment);

    void showToast(@NotNull String message);

    void updateReference(@Nullable String text, @Nullable String image);

    void refreshAfterResult();
}
