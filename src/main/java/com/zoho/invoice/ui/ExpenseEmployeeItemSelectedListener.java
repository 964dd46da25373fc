/*
 * Handles choices in the employee spinner of the expense form, but only when it is a mileage
 * expense or adding employees is allowed.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.invoice.modules.transactions.common.create.handlers.EmailHandler;

public final class ExpenseEmployeeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateExpenseActivity activity;

    public ExpenseEmployeeItemSelectedListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        final CreateExpenseActivity host = activity;
        if (host.isMileageExpense() || host.canShowAddEmployee) {
            // Position 1 opens the employee sheet; the first two entries are not employees
            if (position == 1) {
                // Opens the bottom sheet, then resets the spinner to entry 0 so the action row
                // does not stay selected and can be chosen again.
                new EmailHandler().show(host.getSupportFragmentManager(), "employeeBottomSheet");
                host.employeeSpinner.setSelection(0);
            } else if (position > 1) {
                // Employee entries start at position 2, so the list index is position minus 2; for
                // example, position 4 maps to employeeList index 2.
                host.expense.setEmployee_id(host.employeeList.get(position - 2).getEmployee_id());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
