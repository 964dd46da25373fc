package com.zoho.invoice.model.announcements

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnnouncementDetails : Serializable {
    @SerializedName("primary_ctaname")
    var primaryCTAName: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null
}
