/*
 * Forwards spinner selections to the helper's field coupler as value changes, skipping the first
 * callback and any blank selection.
 */
package com.zoho.finance.util;

import android.view.View;
import android.widget.AdapterView;

import kotlin.text.StringsKt;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CustomFieldHelper controller;

    /**
     * This starts true so that the onItemSelected call Android makes for the spinner's initial
     * selection is dropped.
     */
    public boolean ignoreNextSelection;

    public SpinnerSelectionListener(CustomFieldHelper controller) {
        this.controller = controller;
        ignoreNextSelection = true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Ignore the first selection callback
        if (ignoreNextSelection) {
            ignoreNextSelection = false;
            return;
        }
        CharSequence value = "";
        // A null parent or item yields an empty string, which the blank check rejects. An item
        // whose toString is "Red" sends "Red", while one that is only spaces sends nothing.
        Object selected = (parent != null) ? parent.getItemAtPosition(position) : null;
        if (selected != null) value = selected.toString();

        String selectedString = value.toString();
        if (!StringsKt.isBlank(selectedString)) {
            controller.getFieldCoupler().onValueChanged(selectedString);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
