/*
 * View click listener for a transaction fragment with two actions chosen by mode. Mode 0 starts
 * voice input. Any other mode opens the date picker on the fragment's date field: it passes the
 * field's label text and value view, then registers the fragment as the helper's callback.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

import app.databinding.SpinnerFormBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.handler.dialog.DatePickerHelper;

public final class DescriptionDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseTransactionsFragment fragment;

    public DescriptionDialogClickListener(BaseTransactionsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        RobotoRegularTextView robotoRegularTextView;
        CharSequence text;
        switch (this.mode) {
            case 0:
                this.fragment.startVoiceInput(false);
                return;
            default:
                BaseTransactionsFragment baseTransactionsFragment = this.fragment;
                SpinnerFormBinding spinnerFormBinding = baseTransactionsFragment.getDateFieldBinding();
                // The label becomes a String, or null when the binding or its text is missing.
                if (spinnerFormBinding == null || (text = spinnerFormBinding.labelText.getText()) == null) {
                    str = null;
                } else {
                    str = text.toString();
                }
                SpinnerFormBinding spinnerFormBinding2 = baseTransactionsFragment.getDateFieldBinding();
                if (spinnerFormBinding2 != null) {
                    robotoRegularTextView = spinnerFormBinding2.valueText;
                } else {
                    robotoRegularTextView = null;
                }
                // Any error already shown on the value view is cleared before the picker opens.
                if (robotoRegularTextView != null) {
                    robotoRegularTextView.setError((CharSequence) null);
                }
                // The binding is looked up again here; each lookup is null-checked, so a missing
                // binding gives the picker a null view.
                SpinnerFormBinding spinnerFormBinding3 = baseTransactionsFragment.getDateFieldBinding();
                if (spinnerFormBinding3 != null) {
                    robotoRegularTextView = spinnerFormBinding3.valueText;
                } else {
                    robotoRegularTextView = null;
                }
                DatePickerHelper.INSTANCE.showDatePicker(robotoRegularTextView, baseTransactionsFragment.getMActivity(), null, true, str);
                // The callback is registered right after showDatePicker, which makes this fragment
                // the receiver the helper reports to.
                DatePickerHelper.INSTANCE.setCallback(baseTransactionsFragment);
                return;
        }
    }
}
