package com.zoho.invoice.model.settings.signature

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SignatureEditpageResponse : Serializable {
}
