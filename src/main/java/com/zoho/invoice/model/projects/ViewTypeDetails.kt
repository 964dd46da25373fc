package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ViewTypeDetails : Serializable {
}
