/*
 * An empty Serializable class with no fields, so it carries no data.
 */
package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PicklistBaseList : Serializable {
}
