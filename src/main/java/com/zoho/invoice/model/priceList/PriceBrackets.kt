package com.zoho.invoice.model.priceList

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceBrackets : Serializable {
}
