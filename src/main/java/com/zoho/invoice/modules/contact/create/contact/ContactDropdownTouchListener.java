/*
 * Opens the salutation dropdown on every touch of the field, including move and up events, while
 * leaving the touch to the view's own handling.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.databinding.ContactBindings;

public final class ContactDropdownTouchListener implements View.OnTouchListener {
    public final ContactCreateFragment fragment;

    public ContactDropdownTouchListener(ContactCreateFragment contactCreateFragment) {
        this.fragment = contactCreateFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ContactCreateFragment contactCreateFragment = this.fragment;
        try {
            ContactBindings contactBindings = contactCreateFragment.getContactBindings();
            if (contactBindings != null) {
                AutoCompleteTextView autoCompleteTextView = contactBindings.salutation;
                if (autoCompleteTextView != null) {
                    autoCompleteTextView.showDropDown();
                }
            }
            // Returning false leaves the event unconsumed, so the field still takes focus and the
            // cursor; any exception while opening the list is swallowed with the same result.
            return false;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
}
