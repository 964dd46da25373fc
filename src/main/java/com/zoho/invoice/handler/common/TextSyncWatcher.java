/*
 * Mirrors the text typed into a field onto the host sheet's subtitle TextView as each change
 * happens. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.zoho.invoice.handler.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.databinding.CustomerCardBinding;

public final class TextSyncWatcher implements TextWatcher {
    public final WhatsappBusinessShareBottomSheet host;

    public TextSyncWatcher(WhatsappBusinessShareBottomSheet contactPersonHost) {
        this.host = contactPersonHost;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The binding is read from the host on each change, so nothing is shown while the binding
        // or its subtitle view is null. A null sequence would be written as the text null.
        CustomerCardBinding customerCardBinding = this.host.binding;
        if (customerCardBinding != null) {
            TextView textView = customerCardBinding.subtitleText;
            if (textView != null) {
                textView.setText(String.valueOf(charSequence));
            }
        }
    }
}
