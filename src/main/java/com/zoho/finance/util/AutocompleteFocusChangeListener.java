/*
 * Keeps an autocomplete field's text in line with its custom field's stored value as focus moves.
 * When focus arrives and there is no stored value, it raises the view's isFocusedWhileEmpty flag.
 * When focus leaves and there is still no stored value, it drops that flag, wipes any typed text
 * and removes the layout's error. If the stored value is non-empty, neither branch changes
 * anything.
 */
package com.zoho.finance.util;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class AutocompleteFocusChangeListener implements View.OnFocusChangeListener {
    public final ZFAutocompleteTextview $autocompleteView;
    public final CustomField $customField;
    public final TextInputLayout $inputLayout;

    public AutocompleteFocusChangeListener(final CustomField customField, final ZFAutocompleteTextview autocompleteView, final TextInputLayout inputLayout) {
        this.$customField = customField;
        this.$autocompleteView = autocompleteView;
        this.$inputLayout = inputLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        CustomField customField = this.$customField;
        ZFAutocompleteTextview autocompleteView = this.$autocompleteView;
        if (hasFocus) {
            if (TextUtils.isEmpty(customField.getValue())) {
                autocompleteView.isFocusedWhileEmpty = true;
            }
        } else {
            if (TextUtils.isEmpty(customField.getValue())) {
                autocompleteView.isFocusedWhileEmpty = false;
                autocompleteView.setText("");
                TextInputLayout inputLayout = this.$inputLayout;
                // Disabling errors after clearing the message also removes the error area from the
                // layout, not just its text.
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }
        }

    }
}
