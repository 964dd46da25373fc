package com.zoho.invoice.model.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppMigrationUserDetails : Serializable {
    @SerializedName("zuid")
    var zuid: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("user_email")
    var userEmail: String? = null

    @SerializedName("org_id")
    var orgID: String? = null

    constructor()

    /** The account the other app left on the device: its email, user name, organization and user id. */
    constructor(userEmail: String?, userName: String?, orgID: String?, zuid: String?) {
        this.userEmail = userEmail
        this.userName = userName
        this.orgID = orgID
        this.zuid = zuid
    }
}
