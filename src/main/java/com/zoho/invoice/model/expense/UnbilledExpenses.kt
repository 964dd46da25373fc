package com.zoho.invoice.model.expense

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnbilledExpenses : Serializable {
}
