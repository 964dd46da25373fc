/*
 * Fills the name text view of an autocomplete row with the name of the employee the user tapped in
 * the dropdown. It reads both the view binding and the employee list from the shared EmailHandler
 * at the time of the click.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.databinding.AutoCompleteBinding;

import com.zoho.invoice.model.expense.Employee;

import java.util.ArrayList;

public final class EmployeeItemClickListener implements AdapterView.OnItemClickListener {
    public final EmailHandler holder;

    public EmployeeItemClickListener(EmailHandler emailHandler) {
        this.holder = emailHandler;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        String name;
        EmailHandler emailHandler = this.holder;
        AutoCompleteBinding autoCompleteBinding = emailHandler.binding;
        // Without a binding there is no view to update, so the tap is ignored.
        if (autoCompleteBinding == null) {
            return;
        }
        TextView textView = autoCompleteBinding.nameView;
        if (textView != null) {
            Employee employee = null;
            ArrayList<Employee> arrayList = emailHandler.employees;
            if (arrayList != null) {
                // The adapter position is used directly as the list index, so the list must be in
                // the same order as the dropdown entries.
                employee = arrayList.get(i);
            }
            if (employee != null) {
                name = employee.getName();
            } else {
                name = null;
            }
            // String.valueOf turns a missing employee or name into the text "null" rather than
            // clearing the field.
            textView.setText(String.valueOf(name));
        }
    }
}
