/*
 * Deletes one entry from a custom field's multi-select values by position and then rebuilds the
 * lookup chips from what remains.
 */
package com.zoho.finance.util;

import android.view.View;

import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

public final class RemoveMultiSelectValueListener implements View.OnClickListener {

    public final CustomField customField;
    public final int index;
    public final CustomFieldHelper controller;
    public final View itemView;


    public RemoveMultiSelectValueListener(
            CustomField customField,
            int index,
            CustomFieldHelper controller,
            View itemView
    ) {
        this.customField = customField;
        this.index = index;
        this.controller = controller;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> values = customField.getMs_value();
        // remove(int) removes by position, so index must lie within the list. A null list is
        // skipped, but the chips are still rebuilt.
        if (values != null) values.remove(index);
        controller.populateLookupChips(itemView, customField);
    }
}
