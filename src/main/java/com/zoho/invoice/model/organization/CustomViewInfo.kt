package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CustomViewInfo : Serializable {
}
