package com.zoho.invoice.model.items.dorveDex

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SerialNumbers : Serializable {
}
