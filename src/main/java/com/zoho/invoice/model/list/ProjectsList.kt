package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectsList : Serializable {

    @SerializedName("project_id")
    var project_id: String? = null
}
