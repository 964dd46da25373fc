/*
 * Applies a project picked from the autocomplete list to the expense being created and locks the
 * field to that choice.
 */
package com.zoho.invoice.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zoho.erp.retail.R;
import com.zoho.finance.model.autocomplete.AutocompleteObject;
import com.zoho.finance.views.ZFAutocompleteTextview;

public final class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateExpenseActivity activity;

    public ProjectItemClickListener(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each list item is cast to AutocompleteObject; its id goes to the model and its text to
        // the field.
        AutocompleteObject selectedProject = (AutocompleteObject) parent.getItemAtPosition(position);
        String projectId = selectedProject.getId();
        String projectName = selectedProject.getText();
        // Records on the activity that a project was picked from the list.
        activity.isProjectSelected = true;
        activity.projectInputLayout.setError(null);
        // The cancel action inside the project layout becomes visible once a project is set.
        activity.projectLayout.findViewById(R.id.cancel_action).setVisibility(View.VISIBLE);
        ZFAutocompleteTextview projectAutocomplete = activity.projectAutocomplete;
        // Set the text without triggering a new search
        projectAutocomplete.isSearchEnabled = false;
        projectAutocomplete.setText(projectName);
        // Disabling stops further typing, and the text color is then set to black explicitly.
        activity.projectAutocomplete.setEnabled(false);
        activity.projectAutocomplete.setTextColor(activity.resources.getColor(android.R.color.black));
        // Only the id is stored on the expense; the name is kept only in the field.
        activity.expense.setProject_id(projectId);
    }
}
