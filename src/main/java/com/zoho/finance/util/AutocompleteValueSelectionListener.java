package com.zoho.finance.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import autocomplete2.AutocompleteDialogFragment;

import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

/**
 * Takes the value picked in the autocomplete dialog of a single-value custom field (opened by
 * {@link AutocompleteOpenClickListener}): the first picked item becomes the field's value and is
 * shown in valueView, with the clear icon in place of the edit icon; nothing picked empties the
 * field. Fields depending on the old value are cleared when the value changes.
 */
public final class AutocompleteValueSelectionListener implements AutocompleteDialogFragment.AutocompleteSelectionCallback {

    public final ImageView editIcon;
    public final ImageView clearIcon;
    public final TextView valueView;
    public final CustomField customField;

    public final CustomFieldHelper controller;

    public AutocompleteValueSelectionListener(
            ImageView editIcon,
            ImageView clearIcon,
            TextView valueView,
            CustomField customField,
            CustomFieldHelper controller
    ) {
        this.editIcon = editIcon;
        this.clearIcon = clearIcon;
        this.valueView = valueView;
        this.customField = customField;
        this.controller = controller;
    }

    @Override
    public void onItemsSelected(ArrayList<DefaultAutoCompleteObj> selectedItems) {
        String oldValue = customField.getValue();
        DefaultAutoCompleteObj picked = selectedItems == null || selectedItems.isEmpty() ? null : selectedItems.get(0);
        customField.setValue(picked == null ? "" : picked.id);
        customField.setValue_formatted(picked == null ? "" : picked.getText());
        valueView.setText(customField.getValue_formatted());
        editIcon.setVisibility(picked == null ? View.VISIBLE : View.GONE);
        clearIcon.setVisibility(picked == null ? View.GONE : View.VISIBLE);
        String newValue = customField.getValue();
        if (oldValue == null ? !newValue.isEmpty() : !oldValue.equals(newValue)) {
            controller.clearDependentFields(oldValue, customField, false);
        }
    }
}
