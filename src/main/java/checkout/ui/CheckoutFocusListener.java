/*
 * Posts follow-up work to the checkout amount input when a view gains focus; losing focus does
 * nothing.
 */
package checkout.ui;

import android.view.View;

import androidx.camera.core.processing.v;

import app.databinding.EditTextHolder;

public final class CheckoutFocusListener implements View.OnFocusChangeListener {

    public final RetailCheckoutFragment fragment;

    public CheckoutFocusListener(RetailCheckoutFragment retailCheckoutFragment) {
        this.fragment = retailCheckoutFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            RetailCheckoutFragment retailCheckoutFragment = this.fragment;
            EditTextHolder editTextHolder = retailCheckoutFragment.binding;
            if (editTextHolder != null) {
                // Posting queues the task on the input's UI thread, so it runs after this focus
                // callback returns; nothing is queued if the binding is null.
                editTextHolder.amountInput.post(new v(retailCheckoutFragment, 4));
            }
        }
    }
}
