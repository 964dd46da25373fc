/*
 * Reports a click on a custom field to the helper's field coupler as a selection change, keyed by
 * the stored index and the field's id.
 */
package com.zoho.finance.util;

import android.view.View;

import com.zoho.finance.model.customfields.CustomField;

public final class CustomFieldIdClickListener implements View.OnClickListener {
    public final CustomField customField;
    public final int index;
    public final CustomFieldHelper controller;

    public CustomFieldIdClickListener(
            CustomField customField,
            CustomFieldHelper controller,
            int index
    ) {
        this.customField = customField;
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void onClick(View finalSpinnerView) {
        String customfieldId = customField.getCustomfield_id();
        // Fields without an id are ignored, so the coupler never receives a null id from here.
        if (customfieldId == null) {
            return;
        }
        controller.getFieldCoupler().onSelectionChanged(index, customfieldId);
    }
}
