package com.zoho.invoice.ui

import com.zoho.invoice.model.projects.ProjectDetails

/**
 * What the project form holds between its views and its requests: the project being edited, the
 * chosen customer, the user/task row picked for deletion and whether anything was changed.
 */
class CreateProjectState {
    @JvmField var projectDetails: ProjectDetails? = null
    @JvmField var customerId: String? = null
    @JvmField var selectedUserIndex: Int = -1
    @JvmField var selectedTaskIndex: Int = -1
    @JvmField var hasChanges: Boolean = false
}
