/*
 * A user role as Gson reads it from the API's JSON: each field takes the key named in its
 * annotation, and a key missing from the reply leaves that field's default (null or false).
 */
package com.zoho.invoice.modules.users.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user role of the organization. */
class Role : Serializable {
    @SerializedName("role_id") var roleID: String? = null
    @SerializedName("role_name") var roleName: String? = null
    @SerializedName("role_description") var roleDescription: String? = null
    /** e.g. "standard_user". */
    @SerializedName("role_type") var role_type: String? = null
    @SerializedName("is_default") var isDefault: Boolean = false
    @SerializedName("is_current_role") var isCurrentRole: Boolean = false
}
