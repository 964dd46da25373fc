package com.zoho.invoice.model.organization.customview

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EntitySelectColumnList : Serializable {
}
