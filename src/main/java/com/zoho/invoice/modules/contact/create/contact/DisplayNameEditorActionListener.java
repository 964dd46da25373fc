/*
 * Reports display_name as done to the fragment when the keyboard's Done action fires.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DisplayNameEditorActionListener implements TextView.OnEditorActionListener {
    public final ContactCreateFragment fragment;

    public DisplayNameEditorActionListener(ContactCreateFragment contactCreateFragment) {
        this.fragment = contactCreateFragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i == 6) {
            fragment.onFieldDone("display_name");
        }
        // Returning false lets the editor still run its default handling for the action.
        return false;
    }
}
