/*
 * Opens the autocomplete picker dialog for a single custom field value, passing the field and the
 * picker theme color as fragment arguments. The chosen value returns through an
 * AutocompleteValueSelectionListener, which is handed the edit icon, the clear icon and the value
 * view along with the field and the helper.
 */
package com.zoho.finance.util;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import autocomplete2.AutocompleteDialogFragment;

import com.zoho.finance.model.customfields.CustomField;

public final class AutocompleteOpenClickListener implements View.OnClickListener {

        public final ImageView editIcon;
        public final ImageView clearIcon;
        public final TextView valueView;
        public final CustomField customField;

        public final CustomFieldHelper controller;

        public AutocompleteOpenClickListener(
                ImageView editIcon,
                ImageView clearIcon,
                TextView valueView,
                CustomField customField,
                CustomFieldHelper controller
        ) {
                this.controller = controller;
                this.customField = customField;
                this.valueView = valueView;
                this.editIcon = editIcon;
                this.clearIcon = clearIcon;
        }

        @Override
        public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Unlike AutocompleteEntityClickListener, this listener puts no
                // can_show_entity_name flag in the arguments.
                bundle.putSerializable("custom", customField);
                bundle.putSerializable("primaryColorCode", controller.pickerThemeColor);
                AutocompleteDialogFragment fragment = new AutocompleteDialogFragment();
                fragment.setArguments(bundle);
                // The selection callback is set before show so the picker can report back to it.
                fragment.selectionCallback = new AutocompleteValueSelectionListener(editIcon, clearIcon, valueView, customField, controller);
                // A null fragment manager leaves the dialog unshown, and the click does nothing.
                FragmentManager fragmentManager = controller.fragmentManager;
                if (fragmentManager != null) {
                        fragment.show(fragmentManager, "Autocomplete");
                }
        }
}
