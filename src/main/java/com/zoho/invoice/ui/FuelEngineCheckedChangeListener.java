/*
 * Shows the fuel-engine row and the tax layout of the expense form while the compound button is
 * checked, and hides both when it is unchecked, so the two change visibility together.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.zoho.erp.retail.R;

public final class FuelEngineCheckedChangeListener implements CompoundButton.OnCheckedChangeListener  {
    public final CreateExpenseActivity activity;

    public FuelEngineCheckedChangeListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final CreateExpenseActivity host = activity;
        if (isChecked) {
            // GONE rather than INVISIBLE is used when hiding, so the hidden rows take no space in
            // the layout.
            host.findViewById(R.id.fuel_engine_layout).setVisibility(View.VISIBLE);
            host.taxLayout.setVisibility(View.VISIBLE);
        } else {
            host.findViewById(R.id.fuel_engine_layout).setVisibility(View.GONE);
            host.taxLayout.setVisibility(View.GONE);
        }
    }
}
