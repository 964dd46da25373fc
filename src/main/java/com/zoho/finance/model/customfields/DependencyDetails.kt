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

    var dependentChildColumnList: ArrayList<DependentColumnList> = ArrayList()
}
