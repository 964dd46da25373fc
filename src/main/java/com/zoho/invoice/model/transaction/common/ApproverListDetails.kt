package com.zoho.invoice.model.transaction.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApproverListDetails : Serializable {
}
