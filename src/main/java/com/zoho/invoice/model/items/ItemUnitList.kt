package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ItemUnitList : Serializable {
}
