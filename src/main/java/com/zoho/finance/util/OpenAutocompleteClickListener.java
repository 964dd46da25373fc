/*
 * Opens a fresh autocomplete dialog for a custom field on each click. The field and the host's
 * picker colour go in as fragment arguments. A CustomFieldSelectionListener holding the same clear
 * icon, arrow icon and value view is attached to receive the choice.
 */
package com.zoho.finance.util;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import autocomplete2.AutocompleteDialogFragment;

import com.zoho.finance.model.customfields.CustomField;

public final class OpenAutocompleteClickListener implements View.OnClickListener {
    public final CustomField $customField;
    public final CustomFieldHelper $host;
    public final ImageView $clearIcon;
    public final ImageView $arrowIcon;
    public final TextView $valueView;

    public OpenAutocompleteClickListener(final ImageView clearIcon, final ImageView arrowIcon, final TextView valueView, final CustomField customField, final CustomFieldHelper host) {
        this.$host = host;
        this.$customField = customField;
        this.$valueView = valueView;
        this.$clearIcon = clearIcon;
        this.$arrowIcon = arrowIcon;
    }

    @Override
    public final void onClick(View clickedView) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("custom", this.$customField);
        // Both values are stored with putSerializable, so the custom field and pickerThemeColor
        // must be Serializable for the arguments to be saved.
        arguments.putSerializable("primaryColorCode", this.$host.pickerThemeColor);
        AutocompleteDialogFragment dialogFragment = new AutocompleteDialogFragment();
        dialogFragment.setArguments(arguments);
        dialogFragment.selectionListener = new CustomFieldSelectionListener(this.$clearIcon, this.$arrowIcon, this.$valueView, this.$customField);
        FragmentManager fragmentManager = this.$host.fragmentManager;
        // If the host has no fragment manager, the dialog is built but never shown.
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "Autocomplete");
        }

    }
}
