/*
 * Holds a server answer that Gson fills: the project list under "unbilled_projects" and the
 * "has_unbilled_items" flag, false when absent.
 */
package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.projects.Project
import java.io.Serializable

class UnBilledItems : Serializable {
    @SerializedName("unbilled_projects")
    var unbilled_projects: ArrayList<Project>? = null

    @SerializedName("has_unbilled_items")
    var has_unbilled_items: Boolean = false
}
