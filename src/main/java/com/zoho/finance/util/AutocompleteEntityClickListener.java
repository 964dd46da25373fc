/*
 * Opens an autocomplete picker dialog for a custom field when a view is clicked, passing the
 * field, the picker theme color and the editability flag as fragment arguments. The choice made
 * there comes back through an AutocompleteSelectionListener, which writes the chosen names into
 * the field and redraws the chips inside the container.
 */
package com.zoho.finance.util;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import autocomplete2.AutocompleteDialogFragment;

import com.zoho.finance.model.customfields.CustomField;

public final class AutocompleteEntityClickListener implements View.OnClickListener {

    public final CustomField customField;
    public final CustomField entityField;

    public final LinearLayout container;
    public final CustomFieldHelper controller;

    public AutocompleteEntityClickListener(
            LinearLayout container,
            CustomField customField,
            CustomField entityField,
            CustomFieldHelper controller
    ) {
        this.controller = controller;
        this.customField = customField;
        this.container = container;
        this.entityField = entityField;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("custom", customField);
        bundle.putSerializable("primaryColorCode", controller.pickerThemeColor);
        // The helper's isEditable flag is passed on under the can_show_entity_name key.
        bundle.putBoolean("can_show_entity_name", controller.isEditable);
        AutocompleteDialogFragment fragment = new AutocompleteDialogFragment();
        fragment.setArguments(bundle);
        // The callback is attached before the dialog is shown, so the picker already has somewhere
        // to deliver its selection.
        fragment.selectionCallback = new AutocompleteSelectionListener(container, customField, entityField, controller);
        FragmentManager fragmentManager = controller.fragmentManager;
        // Without a fragment manager nothing is shown, and the click has no effect.
        if (fragmentManager != null) {
            fragment.show(fragmentManager, "Autocomplete");
        }
    }
}
