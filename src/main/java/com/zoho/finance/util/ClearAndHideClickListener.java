/*
 * Clears an attached file from a custom field. It shows the add button again, hides the view that
 * displays the selected file, and resets the field's value, formatted value and temporary-file
 * flag.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.finance.model.customfields.CustomField;

public final class ClearAndHideClickListener implements View.OnClickListener {

    public final Button button;
    public final LinearLayout container;
    public final int viewId;
    public final CustomField customField;

    public ClearAndHideClickListener(
            Button button,
            LinearLayout container,
            int viewId,
            CustomField customField
            ) {
        this.button = button;
        this.container = container;
        this.viewId = viewId;
        this.customField = customField;
    }

    @Override
    public void onClick(View v) {
        // The button is optional; a null one is skipped.
        if (button != null) button.setVisibility(View.VISIBLE);

        // The view is looked up by id inside container on each click, so it must exist there.
        RelativeLayout selectedFileContainer = container.findViewById(viewId);
        selectedFileContainer.setVisibility(View.GONE);
        customField.setValue("");
        customField.setValue_formatted("");
        customField.set_temp_file(false);
    }
}
