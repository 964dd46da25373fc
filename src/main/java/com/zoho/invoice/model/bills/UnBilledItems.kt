package com.zoho.invoice.model.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnBilledItems : Serializable {
}
