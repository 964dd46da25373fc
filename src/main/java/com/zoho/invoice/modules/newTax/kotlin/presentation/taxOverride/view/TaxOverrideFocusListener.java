package com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view;

import android.text.Editable;
import android.view.View;

import android.widget.EditText;

import databinding.TaxOverrideBinding;

import com.zoho.erp.retail.R;

import kotlin.text.StringsKt;

/**
 * Focus listener for the tax override input. When the edit text loses focus while
 * blank, the field is reset to the zero value.
 */
public final class TaxOverrideFocusListener implements View.OnFocusChangeListener {

    public final TaxOverrideBinding binding;
    public final TaxOverrideFragment fragment;
    public final TaxOverrideTextWatcher resetCallback;

    public TaxOverrideFocusListener(
            TaxOverrideBinding binding,
            TaxOverrideFragment fragment,
            TaxOverrideTextWatcher resetCallback) {
        this.binding = binding;
        this.fragment = fragment;
        this.resetCallback = resetCallback;
    }

    @Override
    public final void onFocusChange(View view, boolean inFocus) {
        EditText editText = binding.valueEditText;
        // Gaining focus does nothing. Only losing focus checks the text.
        if (!inFocus) {
            Editable text = editText.getText();
            // Restore the zero value when the user leaves the field blank
            if (text == null || StringsKt.isBlank((CharSequence) text)) {
                String zeroString = fragment.getString(R.string.numeric_zero);
                TaxOverrideFragment.resetTaxField(editText, resetCallback, zeroString);
            }
        }
    }


}
