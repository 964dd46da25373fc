/*
 * Wraps the list found under the JSON key "announcements"; the list stays null when that key is
 * absent.
 */
package com.zoho.invoice.model.announcements

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Announcements : Serializable {

    @SerializedName("announcements")
    var announcements: ArrayList<AnnouncementDetails>? = null
}
