package com.zoho.finance.model.customfields

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The columns a lookup field depends on (from the server) and the child fields that depend on
 * it (filled in on the device).
 */
class DependencyDetails : Serializable {
    @SerializedName("dependent_column_list")
    var dependentColumnList: ArrayList<DependentColumnList>? = null

    /** Whether the lookup may be searched while its parent fields are still empty. */
    @SerializedName("empty_lookup_search")
    var emptyLookupSearch: Boolean = false

    var dependentChildColumnList: ArrayList<DependentColumnList> = ArrayList()
}
