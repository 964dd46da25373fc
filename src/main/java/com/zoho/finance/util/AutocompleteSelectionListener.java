/*
 * Receives the items chosen in the autocomplete picker and stores their display texts as the
 * custom field's multi-select value. It then asks the helper to rebuild the lookup chips in the
 * container from that value.
 */
package com.zoho.finance.util;

import android.widget.LinearLayout;

import autocomplete2.AutocompleteDialogFragment;

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

public final class AutocompleteSelectionListener implements AutocompleteDialogFragment.AutocompleteSelectionCallback {

    public final LinearLayout container;
    public final CustomField customField;
    public final CustomField otherField;

    public final CustomFieldHelper controller;

    public AutocompleteSelectionListener(
            LinearLayout container,
            CustomField customField,
            CustomField otherField,
            CustomFieldHelper controller
    ) {
        this.customField = customField;
        this.controller = controller;
        this.container = container;
        this.otherField = otherField;
    }


    @Override
    public void onItemsSelected(ArrayList<DefaultAutoCompleteObj> selectedItems) {
        // Only the text of each item is kept, in selection order. Items with texts A and B give
        // the list [A, B], and an empty selection stores an empty list, replacing the old value.
        ArrayList<String> names = new ArrayList<>();
        for (DefaultAutoCompleteObj obj : selectedItems) {
            names.add(obj.getText());
        }
        // This must happen before the chip rebuild, which reads the list back from the field.
        customField.setMs_value(names);
        // Chips are drawn into container from customField.
        controller.populateLookupChips(container, customField);
    }
}
