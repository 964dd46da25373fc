/*
 * On focus loss reports mobile as done to the fragment, as MobileEditorActionListener does on
 * Done; gaining focus does nothing.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.view.View;

public final class MobileFocusListener implements View.OnFocusChangeListener {
    public final ContactCreateFragment fragment;

    public MobileFocusListener(ContactCreateFragment contactCreateFragment) {
        this.fragment = contactCreateFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean z) {
        if (!z) {
            fragment.onFieldDone("mobile");
        }
    }
}
