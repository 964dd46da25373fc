/*
 * Builds a ProjectDetails from the dialog's name and description inputs plus the activity's
 * project id. It attaches the project to the activity's service intent, starts that service, and
 * then shows the loading dialog.
 */
package com.zoho.invoice.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zoho.invoice.model.projects.Project;
import com.zoho.invoice.model.projects.ProjectDetails;

public final class ProjectDetailsSaveClickListener implements DialogInterface.OnClickListener {
    public final ProjectDetailsActivity activity;
    public final EditText nameInput;
    public final EditText descriptionInput;

    public ProjectDetailsSaveClickListener(
            ProjectDetailsActivity activity,
            EditText nameInput,
            EditText descriptionInput
    ) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProjectDetails project = new ProjectDetails();
        project.setProject_name(nameInput.getText().toString());
        project.setDescription(descriptionInput.getText().toString());
        project.setProject_id(activity.projectId);
        ProjectDetailsActivity host = activity;
        // Source and contact id are forwarded only when both are non-empty; otherwise neither
        // extra is added.
        if (!TextUtils.isEmpty(host.source) && !TextUtils.isEmpty(host.contactId)) {
            host.serviceIntent.putExtra("source", host.source);
            host.serviceIntent.putExtra("contact_id", host.contactId);
        }
        // The entity extra is set to the fixed value 289 and sent to the service together with the
        // project.
        host.serviceIntent.putExtra("entity", 289);
        host.serviceIntent.putExtra("projectDetails", project);
        host.startService(host.serviceIntent);
        host.loadingDialog.show();
    }
}
