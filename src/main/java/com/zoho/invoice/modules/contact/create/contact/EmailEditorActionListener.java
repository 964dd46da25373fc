/*
 * Reports email as done to the fragment when the keyboard's Done action fires; other actions are
 * ignored.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final ContactCreateFragment fragment;

    public EmailEditorActionListener(ContactCreateFragment contactCreateFragment) {
        this.fragment = contactCreateFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i == 6) {
            fragment.onFieldDone("email");
        }
        // Not consuming the action keeps the editor's default behaviour.
        return false;
    }
}
