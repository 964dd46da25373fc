/*
 * Focus handler for an autocomplete view tied to a custom field; it acts only while the field
 * holds no value. On focus it marks the view as focused while empty, and on blur it clears the
 * text and the error. A field with a stored value therefore keeps its display untouched in both
 * directions.
 */
package com.zoho.finance.util;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.finance.model.customfields.CustomField;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class AutocompleteFocusValueListener implements View.OnFocusChangeListener {

    public final CustomField customField;
    public final TextInputLayout inputLayout;
    public final ZFAutocompleteTextview autoCompleteView;

    public AutocompleteFocusValueListener(
            CustomField customField,
            ZFAutocompleteTextview autoCompleteView,
            TextInputLayout inputLayout
    ) {
        this.customField = customField;
        this.autoCompleteView = autoCompleteView;
        this.inputLayout = inputLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // TextUtils.isEmpty treats both null and an empty string as empty, so a value that was
            // never set also counts here.
            if (TextUtils.isEmpty(customField.getValue())) {
                autoCompleteView.isFocusedWhileEmpty = true;
            }
        } else {
            if (TextUtils.isEmpty(customField.getValue())) {
                autoCompleteView.isFocusedWhileEmpty = false;
                autoCompleteView.setText("");
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }
        }
    }
}
