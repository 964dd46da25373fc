/*
 * Touch handler that opens the email handler's autocomplete suggestions whenever the field is
 * touched, checking the binding and view for null first.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.databinding.AutoCompleteBinding;

public final class DropDownTouchListener implements View.OnTouchListener {
    public final EmailHandler owner;

    public DropDownTouchListener(EmailHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EmailHandler handler = this.owner;
        try {
            AutoCompleteBinding autoCompleteBinding = handler.binding;
            if (autoCompleteBinding != null) {
                AutoCompleteTextView autoCompleteTextView = autoCompleteBinding.autoCompleteTextView;
                if (autoCompleteTextView != null) {
                    autoCompleteTextView.showDropDown();
                }
            }
        } catch (Exception e) {
            // Any exception from showDropDown is caught and ignored, so the touch does not crash.
            e.getMessage();
        }
        // Returning false leaves the touch unconsumed, so the text view still handles it as usual.
        return false;
    }
}
