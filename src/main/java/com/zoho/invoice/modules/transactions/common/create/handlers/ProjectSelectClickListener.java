/*
 * Handles the confirm tap of the project-select sheet. If the spinner is still on its first entry,
 * it shows the empty-state view and keeps the sheet open. Otherwise it looks up the chosen
 * project, puts its id in a bundle for a new LineItemHandler2 shown through the stored fragment's
 * child fragment manager, and closes the sheet.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import databinding.ProjectSelectBinding;
import app.listeners3.CreateTransactionFragment;
import app.listeners3.TransactionFragmentHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.invoice.model.projects.Project;

import kotlin.collections.CollectionsKt;

public final class ProjectSelectClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ProjectListHolder projectHolder;
    public final ProjectSelectBinding projectViews;

    public ProjectSelectClickListener(ProjectSelectBinding projectSelectBinding, ProjectListHolder projectListHolder, BottomSheetDialog bottomSheetDialog) {
        this.projectViews = projectSelectBinding;
        this.projectHolder = projectListHolder;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String project_id;
        AdapterView spinner = this.projectViews.projectSpinner;
        // Position 0 counts as no choice, and the dialog is not dismissed so the user can pick
        // again.
        if (spinner.getSelectedItemPosition() == 0) {
            this.projectViews.emptyStateView.setVisibility(View.VISIBLE);
            return;
        }
        ProjectListHolder projectListHolder = this.projectHolder;
        // The first spinner entry is a placeholder, so positions are shifted by one.
        Project orNull = CollectionsKt.getOrNull(projectListHolder.projects, spinner.getSelectedItemPosition() - 1);
        // getOrNull stops an out-of-range position from throwing; the id is then null, yet the
        // follow-up sheet still opens. For example, position 3 reads projects[2], but with only
        // two projects it yields null.
        if (orNull != null) {
            project_id = orNull.getProject_id();
        } else {
            project_id = null;
        }
        TransactionFragmentHolder transactionFragmentHolder = projectListHolder.fragmentRef;
        // With no fragment reference set, nothing opens, but the sheet is still dismissed below.
        if (transactionFragmentHolder != null) {
            // The held fragment must be a CreateTransactionFragment, or this cast throws
            // ClassCastException.
            Fragment fragment = (CreateTransactionFragment) transactionFragmentHolder.fragment;
            Bundle bundle = new Bundle();
            bundle.putString("project_id", project_id);
            LineItemHandler2 preferenceFragment = new LineItemHandler2();
            preferenceFragment.setArguments(bundle);
            preferenceFragment.show(fragment.getChildFragmentManager(), "projects_preference_fragment");
        }
        this.dialog.dismiss();
    }
}
