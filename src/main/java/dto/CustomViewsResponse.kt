package dto

import com.google.gson.annotations.SerializedName

/** The `customviews` answer: the views (saved filters) a custom module's list can be narrowed by. */
data class CustomViewsResponse(
    @field:SerializedName("customviews") val filterOptions: List<CustomViewOption>? = null,
) {
    /** One view: the [key] sent back as the filter, its [label], and [customViewId] for a user-made view. */
    data class CustomViewOption(
        @field:SerializedName("key") val key: String? = null,
        @field:SerializedName("label") val label: String? = null,
        @field:SerializedName("customview_id") val customViewId: String? = null,
    )
}
