/*
 * Clear button handler for a custom field. It empties the shown text and swaps the clear icon for
 * the show icon. It then resets the field's value and formatted value.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.finance.model.customfields.CustomField;

public final class ClearFieldClickListener implements View.OnClickListener {

    public final TextView valueView;
    public final ImageView clearIcon;
    public final ImageView showIcon;

    public final CustomFieldHelper controller;
    public final CustomField customField;

    public ClearFieldClickListener(
            ImageView clearIcon,
            ImageView showIcon,
            TextView valueView,
            CustomField customField,
            CustomFieldHelper controller
    ) {
        this.valueView = valueView;
        this.clearIcon = clearIcon;
        this.showIcon = showIcon;
        this.controller = controller;
        this.customField = customField;
    }

    @Override
    public void onClick(View v) {
        // valueView and showIcon may be null, but clearIcon is used without a check.
        if (valueView != null) valueView.setText("");
        clearIcon.setVisibility(View.GONE);
        if (showIcon != null) showIcon.setVisibility(View.VISIBLE);

        // The old value is read before clearing and handed to clearDependentFields; doing these
        // steps the other way round would pass it an empty string instead.
        String oldValue = customField.getValue();
        controller.clearDependentFields(oldValue, customField, true);
        customField.setValue("");
        customField.setValue_formatted("");
    }
}
