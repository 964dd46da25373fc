package com.zoho.invoice.model.projects

import java.io.Serializable

/**
 * What the project invoice preferences sheet collects before invoicing a project: the date up to
 * which unbilled time entries, expenses and bills are taken, how time entries are grouped and
 * named, and the tax applied to them. Sent as query parameters of the same names.
 */
class ProjectInvoiceSettings : Serializable {
    var to_date: String? = null
    var exclude_time_entries: Boolean = false
    var view_type: Int? = null
    var item_name_placeholders: ArrayList<String>? = null
    var item_desc_placeholders: ArrayList<String>? = null
    var project_tax_id: String? = null
    var show_expenses: Boolean = false
    var show_bills: Boolean = false
}
