/*
 * Switches the expense form between the engine-capacity row and the charger-type row as the
 * engine-type spinner changes. Position 3 is the only entry that shows charger options. It also
 * preselects a charger radio button from the expense's saved charging type.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.zoho.erp.retail.R;

public final class EngineTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateExpenseActivity activity;

    public EngineTypeItemSelectedListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final CreateExpenseActivity host = activity;
        if (position == 3) {
            host.findViewById(R.id.engine_capacity_layout).setVisibility(View.GONE);
            host.findViewById(R.id.charger_type_layout).setVisibility(View.VISIBLE);
            RadioButton homeCharger =
                    (RadioButton) host.findViewById(R.id.home_charger);
            RadioButton publicCharger =
                    (RadioButton) host.findViewById(R.id.public_charger);
            // With no saved charging type, neither radio button is changed, so whatever the layout
            // already had checked stays checked.
            if (host.expense.getCharging_type() != null) {
                if (host.expense.getCharging_type()
                        .equals(host.getString(R.string.type_electric_home_charger_value))
                ) {
                    homeCharger.setChecked(true);
                } else if (host.expense.getCharging_type()
                        .equals(host.getString(R.string.type_electric_public_charger_value))
                ) {
                    publicCharger.setChecked(true);
                } else {
                    // A saved value that matches neither the home nor the public charger value
                    // falls back to checking the home charger.
                    homeCharger.setChecked(true);
                }
            }
        } else {
            // Any position other than 3, including 0, restores the engine-capacity row and hides
            // the charger row.
            host.findViewById(R.id.engine_capacity_layout).setVisibility(View.VISIBLE);
            host.findViewById(R.id.charger_type_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
