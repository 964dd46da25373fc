package com.zoho.invoice.model.settings.datetemplate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DateTemplateObject : Serializable {
}
