package com.zoho.invoice.modules.common.list

import java.io.Serializable

/** The sort chosen on the sort sheet of a list (sent under "list_sort_detials"). */
data class ListSortDetails(
    var sortColumn: String? = null,
    var sortOrder: String? = null,
    var sortType: String? = null,
) : Serializable {
    /** The label of [sortColumn] shown on the list's sort header. */
    var sortColumnName: String? = null
}
