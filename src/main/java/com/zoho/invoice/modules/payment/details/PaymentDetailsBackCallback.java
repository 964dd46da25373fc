/*
 * Connects a system back press to the payment details fragment's exit. The constructor's enabled
 * flag decides whether this callback intercepts back presses at all.
 */
package com.zoho.invoice.modules.payment.details;

import androidx.activity.OnBackPressedCallback;

/**
 * Forwards system back presses to {@link PaymentsDetailsFragment#exitWithResult()}.
 */
public final class PaymentDetailsBackCallback extends OnBackPressedCallback {
    public final PaymentsDetailsFragment fragment;

    public PaymentDetailsBackCallback(PaymentsDetailsFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.exitWithResult();
    }
}
