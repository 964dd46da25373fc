/*
 * Applies a vehicle picked in the expense form's vehicle spinner. A real vehicle (position above
 * 0) sets the vehicle id and copies the vehicle's type, fuel type and charging type onto the
 * expense. It also locks the vehicle-type spinner and may rebuild the mileage rate request.
 * Position 0 clears the vehicle id, unlocks the type spinner, and empties the mileage rate text.
 */
package com.zoho.invoice.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.expense.Vehicle;

import java.util.LinkedHashMap;

public final class VehicleItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateExpenseActivity activity;

    public VehicleItemSelectedListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final CreateExpenseActivity host = activity;
        final LinkedHashMap<Integer, String> vehicles = host.errorMessages;
        if (position > 0) {
            String previousId = host.expense.getVehicle_id();
            // The host's errorMessages map holds vehicle ids keyed by spinner index minus one,
            // because entry 0 is not a vehicle; for example, position 3 reads key 2.
            host.expense.setVehicle_id(vehicles.get(position - 1));
            host.vehicleTypeSpinner.setEnabled(true);
            // Scans the vehicle list from the expense preferences for the chosen id and stops at
            // the first match.
            for (Vehicle vehicle : host.expense.getExpense_preferences().getVehicles_list()) {
                if (vehicles.get(position - 1).equals(vehicle.getVehicle_id())) {
                    // Each known vehicle type selects the same position in the type spinner and in
                    // the vehicle_type_value_uk array. An unrecognised type leaves both unchanged
                    // but still locks the spinner.
                    if (vehicle.getVehicle_type().equals(host.resources.getString(R.string.type_car_value))) {
                        host.vehicleTypeSpinner.setSelection(1);
                        host.expense.setVehicle_type(host.resources.getStringArray(R.array.vehicle_type_value_uk)[1]);
                    } else if (vehicle.getVehicle_type().equals(host.resources.getString(R.string.type_van_value))) {
                        host.vehicleTypeSpinner.setSelection(2);
                        host.expense.setVehicle_type(host.resources.getStringArray(R.array.vehicle_type_value_uk)[2]);
                    } else if (vehicle.getVehicle_type().equals(host.resources.getString(R.string.type_motor_cycle_value))) {
                        host.vehicleTypeSpinner.setSelection(3);
                        host.expense.setVehicle_type(host.resources.getStringArray(R.array.vehicle_type_value_uk)[3]);
                    } else if (vehicle.getVehicle_type().equals(host.resources.getString(R.string.type_bikes_value))) {
                        host.vehicleTypeSpinner.setSelection(4);
                        host.expense.setVehicle_type(host.resources.getStringArray(R.array.vehicle_type_value_uk)[4]);
                    }
                    host.vehicleTypeSpinner.setEnabled(false);
                    // The mileage rate request is rebuilt for a new expense or when the vehicle id
                    // has changed, so reselecting the same vehicle on an existing expense skips
                    // it.
                    if (host.isNewExpense || !previousId.equals(host.expense.getVehicle_id())) {
                        CreateExpenseActivity.prepareMileageRateUrl(host);
                    }
                    host.expense.setFuel_type(vehicle.getFuel_type());
                    host.expense.setCharging_type(vehicle.getCharging_type());
                    // Fuel and charging type are set first, so selectFuelType runs while the
                    // expense already holds the vehicle's values.
                    host.selectFuelType();
                    break;
                }
            }
        }
        if (position == 0) {
            host.expense.setVehicle_id("");

            if(TextUtils.isEmpty(host.expense.getVehicle_id()) && !TextUtils.isEmpty(host.expense.getVehicle_type())) {
                host.vehicleTypeSpinner.setSelection(0);
            }
            host.vehicleTypeSpinner.setEnabled(true);
            host.mileageRateInfo.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
