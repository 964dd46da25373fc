/*
 * Passes the field's text to updateSourceRowVisibility on every change while it is being edited;
 * the before and after callbacks are empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final AddLineItemFragment fragment;

    public SearchTextWatcher(AddLineItemFragment addLineItemFragment) {
        this.fragment = addLineItemFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // String.valueOf turns a null sequence into the text "null" rather than an empty string.
        this.fragment.updateSourceRowVisibility(String.valueOf(charSequence));
    }
}
