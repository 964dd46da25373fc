package com.zoho.invoice.model.list.ewaybill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EWayBillsFilterDetails : Serializable {
}
