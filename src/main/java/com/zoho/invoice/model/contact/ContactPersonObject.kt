package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactPersonObject : Serializable {
}
