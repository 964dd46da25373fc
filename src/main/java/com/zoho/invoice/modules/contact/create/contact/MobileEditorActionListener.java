/*
 * Reports mobile as done when the keyboard's Done action fires, the same call MobileFocusListener
 * makes on focus loss.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.view.KeyEvent;
import android.widget.TextView;

public final class MobileEditorActionListener implements TextView.OnEditorActionListener {
    public final ContactCreateFragment fragment;

    public MobileEditorActionListener(ContactCreateFragment contactCreateFragment) {
        this.fragment = contactCreateFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i == 6) {
            fragment.onFieldDone("mobile");
        }
        // The action stays unconsumed, so default handling still runs.
        return false;
    }
}
