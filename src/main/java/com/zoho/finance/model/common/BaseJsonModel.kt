package com.zoho.finance.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BaseJsonModel : Serializable {
}
