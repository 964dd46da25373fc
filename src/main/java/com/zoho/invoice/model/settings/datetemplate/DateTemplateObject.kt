package com.zoho.invoice.model.settings.datetemplate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The date templates response; its "results" block holds the period templates. */
class DateTemplateObject : Serializable {
    @SerializedName("results")
    var results: DateTemplateList? = null
}
