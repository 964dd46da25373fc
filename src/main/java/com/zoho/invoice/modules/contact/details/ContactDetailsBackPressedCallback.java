/*
 * Forwards system back presses to the contact details fragment's own back handling; z decides
 * whether the callback starts enabled.
 */
package com.zoho.invoice.modules.contact.details;

import androidx.activity.OnBackPressedCallback;

public final class ContactDetailsBackPressedCallback extends OnBackPressedCallback {

    public final ContactDetailsFragment fragment;

    public ContactDetailsBackPressedCallback(ContactDetailsFragment contactDetailsFragment, boolean z) {
        super(z);
        this.fragment = contactDetailsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.handleBackPressed();
    }
}
