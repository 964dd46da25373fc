/*
 * Intercepts the system back press for an address fragment and, instead of leaving, asks the
 * hosting activity to show its exit confirmation dialog.
 */
package app.address;

import androidx.activity.OnBackPressedCallback;

import tormeTor.ui.screen.ActionClickListener;

import com.zoho.invoice.base.BaseFragment;

public final class ExitConfirmationCallback extends OnBackPressedCallback {
    public final AddressFragment fragment;

    public ExitConfirmationCallback(AddressFragment addressFragment) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.fragment = addressFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        BaseFragment baseFragment = this.fragment;
        baseFragment.getMActivity().showExitConfirmationDialog(new ActionClickListener(baseFragment, 3));
    }
}
