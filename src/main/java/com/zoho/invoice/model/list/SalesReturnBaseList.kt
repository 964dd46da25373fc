/*
 * Holds one JSON flag read by Gson, which stays false when the key is absent.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SalesReturnBaseList : Serializable {
    @SerializedName("is_salesreturn")
    var is_salesreturn: Boolean = false
}
