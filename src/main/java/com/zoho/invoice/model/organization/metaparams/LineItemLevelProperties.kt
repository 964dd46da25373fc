/*
 * Holds Gson-mapped flags saying whether a line-item property is supported, editable and
 * mandatory, and each flag stays false when its key is missing.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName

data class LineItemLevelProperties (

    @SerializedName("is_supported")
    val isSupported : Boolean = false,

    @SerializedName("is_editable")
    val isEditable : Boolean = false,

    @SerializedName("is_mandatory")
    val isMandatory : Boolean = false

)
