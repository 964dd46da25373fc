package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntityPermissions : Serializable {

    @SerializedName("can_create")
    var can_create: Boolean = false

    @SerializedName("can_delete")
    var can_delete: Boolean = false

    @SerializedName("can_edit")
    var can_edit: Boolean = false

    @SerializedName("can_view")
    var can_view: Boolean = false

    @SerializedName("full_access")
    var full_access: Boolean = false

    @SerializedName("can_approve")
    var can_approve: Boolean = false

    @SerializedName("statement")
    var statement: Boolean = false

    @SerializedName("can_export")
    var can_export: Boolean = false

    @SerializedName("can_access")
    var canAccess: Boolean = false
}
