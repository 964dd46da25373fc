/*
 * Runnable that writes the helper's display string for a custom field into an EditText when it
 * runs; a null EditText makes it do nothing.
 */
package com.zoho.finance.util;

import android.widget.EditText;

import com.zoho.finance.model.customfields.CustomField;

public final class SetTextRunnable implements Runnable {
    public final EditText editText;
    public final CustomFieldHelper controller;
    public final CustomField customField;

    public SetTextRunnable(EditText editText, CustomFieldHelper controller, CustomField customField) {
        this.editText = editText;
        this.controller = controller;
        this.customField = customField;
    }

    @Override
    public void run() {
        if (editText != null) {
            editText.setText(controller.getDisplayValue(customField));
        }
    }
}
