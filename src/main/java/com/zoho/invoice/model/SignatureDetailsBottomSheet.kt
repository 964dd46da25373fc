package com.zoho.invoice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SignatureDetailsBottomSheet : Serializable {
}
