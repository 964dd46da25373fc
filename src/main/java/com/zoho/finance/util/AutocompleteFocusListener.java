/*
 * Keeps an autocomplete text view in step with focus. Gaining focus flags the view as focused
 * while empty and opens its suggestion list. Losing focus clears the flag, wipes the text and
 * removes any error from the surrounding input layout.
 */
package com.zoho.finance.util;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class AutocompleteFocusListener implements View.OnFocusChangeListener {
    public final TextInputLayout inputLayout;
    public final ZFAutocompleteTextview autoCompleteView;


    public AutocompleteFocusListener(
            ZFAutocompleteTextview autoCompleteView,
            TextInputLayout inputLayout
    ) {
        this.autoCompleteView = autoCompleteView;
        this.inputLayout = inputLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            autoCompleteView.isFocusedWhileEmpty = true;
            autoCompleteView.showDropDown();
        } else {
            autoCompleteView.isFocusedWhileEmpty = false;
            // The text is cleared on every blur, whether or not an entry was picked.
            autoCompleteView.setText("");
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }
}
