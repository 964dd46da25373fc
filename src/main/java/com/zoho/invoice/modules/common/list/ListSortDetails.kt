package com.zoho.invoice.modules.common.list

import java.io.Serializable

/** The sort chosen on the sort sheet of a list (sent under "list_sort_detials"). */
data class ListSortDetails(
    val sortColumn: String?,
    val sortOrder: String?,
    val sortType: String?,
) : Serializable
