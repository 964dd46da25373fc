/*
 * Handles confirmation of a task deletion in CreateProjectActivity. It works out which task row
 * was tapped, removes a task that has no ID from the local list, and otherwise sends a delete
 * request through the activity's service intent while showing its progress dialog.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.view.View

class DeleteTaskClickListener(val activity: CreateProjectActivity, val view: View) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.projectState?.let {
            // The row's grandparent view id holds a 1-based position; for example, id 3 selects
            // task index 2.
            it.selectedTaskIndex = (view.parent.parent as View).id - 1
        }
        // Asserts that projectState is non-null; the index set just above is used here.
        val taskID = activity.projectState?.projectDetails?.tasks?.get(activity.projectState!!.selectedTaskIndex)?.taskID

        // A task without an ID has not been saved yet, so it is only removed locally
        if (taskID == null) {
            val tasks = activity.projectState?.projectDetails?.tasks
            activity.projectState?.let {
                tasks?.removeAt(it.selectedTaskIndex)
            }
            activity.projectState?.projectDetails?.tasks = tasks
            activity.refreshList()
            return
        }

        // If serviceIntent is null, no extras are added and startService receives null.
        activity.serviceIntent?.apply {
            putExtra("entity", 62)
            putExtra("taskID", taskID)
            putExtra("project_id", activity.projectState?.projectDetails?.project_id)
        }
        activity.startService(activity.serviceIntent)
        activity.progressDialog?.show()
    }
}
