/*
 * Holds one announcement, filled either by Gson from JSON through the SerializedName keys or from
 * a database row through the Cursor constructor. The JSON keys and the column names differ for the
 * call-to-action fields (primary_ctaname versus primary_cta_name), so both paths must be kept in
 * step when a field is added. Being Serializable lets an instance be put in a Bundle or Intent.
 */
package com.zoho.invoice.model.announcements

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnnouncementDetails() : Serializable {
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

    /** A row of the announcements list; is_unread is stored as 1/0. */
    constructor(cursor: Cursor) : this() {
        // Each column is looked up by name, so a column missing from the cursor leaves its field
        // null instead of throwing.
        announcementId = cursor.announcementText("announcement_id")
        subType = cursor.announcementText("sub_type")
        title = cursor.announcementText("title")
        description = cursor.announcementText("description")
        imageUrl = cursor.announcementText("image_url")
        primaryCTAName = cursor.announcementText("primary_cta_name")
        primaryCTAURL = cursor.announcementText("primary_cta_url")
        secondaryCTAName = cursor.announcementText("secondary_cta_name")
        secondaryCTAURL = cursor.announcementText("secondary_cta_url")
        dateFormatted = cursor.announcementText("date_formatted")
        timeFormatted = cursor.announcementText("time_formatted")
        location = cursor.announcementText("location")
        // Only the exact text "1" counts as unread; "0", null or a missing column all give false.
        isUnread = cursor.announcementText("is_unread") == "1"
    }
}

/**
 * getColumnIndex returns -1 for an unknown name, which is filtered out before getString reads the
 * row the cursor is on.
 */
private fun Cursor.announcementText(name: String): String? = getColumnIndex(name).takeIf { it >= 0 }?.let { getString(it) }
