package com.zoho.invoice.model.indirectTds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IndirectTDSDetails : Serializable {
}
