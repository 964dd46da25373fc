package com.zoho.invoice.model.creditNote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesReturnItemObj : Serializable {
}
