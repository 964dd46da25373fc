package com.zoho.invoice.model.announcements

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnnouncementDetails : Serializable {
    @SerializedName("primary_ctaname")
    var primaryCTAName: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("primary_ctaurl")
    var primaryCTAURL: String? = null

    @SerializedName("is_unread")
    var isUnread: Boolean = false

    @SerializedName("sub_type")
    var subType: String? = null

    @SerializedName("announcement_id")
    var announcementId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("compressed_image_url")
    var compressedImageUrl: String? = null

    @SerializedName("secondary_ctaname")
    var secondaryCTAName: String? = null

    @SerializedName("secondary_ctaurl")
    var secondaryCTAURL: String? = null

    @SerializedName("date_formatted")
    var dateFormatted: String? = null

    @SerializedName("time_formatted")
    var timeFormatted: String? = null

    @SerializedName("location")
    var location: String? = null
}
