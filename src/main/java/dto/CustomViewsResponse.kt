package dto

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.list.SortDetails

/**
 * The `customviews` answer: the views (saved filters) a custom module's list can be narrowed by, the
 * module's columns ([sortColumns]: each one's label as key, its column as value, and whether it is
 * sortable) and the order the records come in when no sort is asked ([sortColumn], [sortOrder]).
 */
data class CustomViewsResponse(
    @field:SerializedName("customviews") val filterOptions: List<CustomViewOption>? = null,
    @field:SerializedName("header_and_sort_columns") val sortColumns: List<SortDetails>? = null,
    @field:SerializedName("sort_column") val sortColumn: String? = null,
    @field:SerializedName("sort_order") val sortOrder: String? = null,
) {
    /** One view: the [key] sent back as the filter, its [label], and [customViewId] for a user-made view. */
    data class CustomViewOption(
        @field:SerializedName("key") val key: String? = null,
        @field:SerializedName("label") val label: String? = null,
        @field:SerializedName("customview_id") val customViewId: String? = null,
    )
}
