/*
 * Binds a date format list response made of a field separator string and date format groups, each
 * holding id and name pairs. Gson fills it all and leaves absent keys null.
 */
package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DateFormatList : Serializable {

    @SerializedName("field_separator")
    var field_separator: String? = null

    @SerializedName("date_formats")
    var date_formats: ArrayList<DateFormatGroup>? = null

    /** A group of date formats (e.g. "short", "medium") and the formats in it. */
    class DateFormatGroup : Serializable {
        @SerializedName("group")
        var group: String? = null
        @SerializedName("values")
        var values: ArrayList<DateFormatValue>? = null
    }

    /**
     * One selectable format, bound to the id and name keys.
     */
    class DateFormatValue : Serializable {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("name")
        var name: String? = null
    }
}
