/*
 * Back-press handler, enabled from construction, that shows the activity's exit confirmation
 * dialog wired to action 0 of ContactDialogClickListener, which finishes the activity.
 */
package com.zoho.invoice.modules.contact.create.contact;

import androidx.activity.OnBackPressedCallback;

public final class ContactBackPressedCallback extends OnBackPressedCallback {
    public final ContactCreateFragment fragment;

    public ContactBackPressedCallback(ContactCreateFragment contactCreateFragment) {
        super(true);
        this.fragment = contactCreateFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        this.fragment.getMActivity().showExitConfirmationDialog(new ContactDialogClickListener(this.fragment, 0));
    }
}
