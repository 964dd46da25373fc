package com.zoho.invoice.clientapi.expenses;

import com.zoho.invoice.model.expense.Vehicle;

import java.io.Serializable;
import java.util.ArrayList;

/** The organization's expense settings sent with an expense: the vehicles mileage can be logged for. */
public class ExpensePreferences implements Serializable {
    private ArrayList<Vehicle> vehicles_list;

    public ArrayList<Vehicle> getVehicles_list() {
        return vehicles_list;
    }
}
