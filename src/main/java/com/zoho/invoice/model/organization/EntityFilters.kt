package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A module's filter groups: favourites, the default filters, those created by or shared with the user. */
class EntityFilters : Serializable {
    @SerializedName("favorites")
    var favorites: ArrayList<Filter>? = null

    @SerializedName("default_filters")
    var default_filters: ArrayList<Filter>? = null

    @SerializedName("created_by_me")
    var created_by_me: ArrayList<Filter>? = null

    @SerializedName("shared_with_me")
    var shared_with_me: ArrayList<Filter>? = null

    /** The filters of the module's approval list (purchase requests). */
    @SerializedName("approval")
    var approval: EntityFilters? = null
}
