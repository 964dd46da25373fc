/*
 * Reacts to the vehicle-type spinner on mileage expenses only. When tax is enabled it toggles the
 * reclaim-VAT row, and it stores the chosen type value on the expense.
 */
package com.zoho.invoice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.erp.retail.R;

public final class VehicleTypeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateExpenseActivity activity;

    public VehicleTypeItemSelectedListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final CreateExpenseActivity host = activity;
        if (host.isMileageExpense()) {
            // Position 4 unchecks reclaim VAT and hides its row, and other positions show the row
            // again; with tax disabled, the row is not touched.
            if (position == 4) {
                if (host.taxEnabled) {
                    host.canReclaimVatCheck.setChecked(false);
                    host.findViewById(R.id.reclaim_vat_layout).setVisibility(View.GONE);
                }
            } else {
                if (host.taxEnabled) {
                    host.findViewById(R.id.reclaim_vat_layout).setVisibility(View.VISIBLE);
                }
            }
            if (position > 0) {
                String[] vehicleTypeValues =
                        host.resources.getStringArray(R.array.vehicle_type_value_uk);
                // Spinner positions index vehicle_type_value_uk directly, so position 2 stores
                // element 2.
                host.expense.setVehicle_type(vehicleTypeValues[position]);
                // The mileage rate request is rebuilt here only when the expense has no vehicle
                // id.
                if (TextUtils.isEmpty(host.expense.getVehicle_id())) {
                    CreateExpenseActivity.prepareMileageRateUrl(host);
                }
            }
            if (position == 0) {
                host.expense.setVehicle_type("");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
