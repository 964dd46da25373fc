/*
 * Intercepts back presses for AssociateCreditsFragment and shows the activity's exit confirmation
 * dialog instead of leaving.
 */
package com.zoho.invoice.ui.retainersCredits;

import androidx.activity.OnBackPressedCallback;

import app.listeners3.MultiActionClickListener;

public final class RetainersBackCallback extends OnBackPressedCallback {

    public final AssociateCreditsFragment view;

    public RetainersBackCallback(AssociateCreditsFragment view) {
        // Passing true enables the callback at once, so back presses reach it from registration
        // on.
        super(true);
        this.view = view;
    }

    @Override
    public final void handleOnBackPressed() {
        view.getMActivity().showExitConfirmationDialog(new MultiActionClickListener(view, 2));
    }
}
