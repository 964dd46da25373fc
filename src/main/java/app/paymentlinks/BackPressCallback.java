/*
 * Makes the back action on the payment link details screen finish the whole host activity instead
 * of popping fragment state.
 */
package app.paymentlinks;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final PaymentLinkDetailsFragment fragment;

    public BackPressCallback(PaymentLinkDetailsFragment paymentLinkDetailsFragment, boolean enabled) {
        // enabled decides whether this callback intercepts back presses from the start.
        super(enabled);
        this.fragment = paymentLinkDetailsFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.fragment.getMActivity().finish();
    }
}
