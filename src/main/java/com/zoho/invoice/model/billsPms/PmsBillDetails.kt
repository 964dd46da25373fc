package com.zoho.invoice.model.billsPms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PmsBillDetails : Serializable {
}
