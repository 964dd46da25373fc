/*
 * Opens the suggestion list of the contact-person form's auto-complete field whenever the watched
 * view is touched.
 */
package com.zoho.invoice.modules.contact.create.contactPerson;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.databinding.AddContactPersonFragmentBinding;

public final class ContactPersonDropDownTouchListener implements View.OnTouchListener {

    public final ContactPersonFragment owner;

    public ContactPersonDropDownTouchListener(ContactPersonFragment contactPersonFragment) {
        this.owner = contactPersonFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AutoCompleteTextView autoCompleteTextView;
        // The binding is read on each touch, so a touch after the view is torn down does nothing.
        AddContactPersonFragmentBinding binding = owner.binding;
        if (binding != null && (autoCompleteTextView = binding.autoCompleteView) != null) {
            autoCompleteTextView.showDropDown();
            // Returning false leaves the touch unconsumed, so the view's normal touch handling
            // still runs.
            return false;
        }
        return false;
    }
}
