package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A reporting tag of the organization with its options, and, on a transaction form, the option
 * chosen for it (tagOptionID), its preferred options and the row index of its view.
 */
class ReportingTag(
    @SerializedName("tag_id")
    var tagId: String? = null,
    @SerializedName("tag_name")
    var tagName: String? = null,
    @SerializedName("is_mandatory")
    var isTagMandatory: Boolean = false,
    @SerializedName("tag_option_id")
    var tagOptionID: String? = null,
    @SerializedName("tag_option_name")
    var tagOptionName: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean = false,
    var dependentTags: List<DependentTags>? = null,
    var isDependentTag: Boolean = false,
) : Serializable {

    @SerializedName("tag_options")
    var tagOptions: ArrayList<ReportingTagOption>? = null

    /** The organization's (0) and the contact's (1) preferred option. */
    var preferenceOptionID: List<ReportingTagPreference> = listOf(ReportingTagPreference(), ReportingTagPreference())

    /** Options of this tag are filtered by the transaction's location (sent with the option search). */
    @SerializedName("is_location_filter_configured")
    var isLocationFilterApplied: Boolean = false

    /** The position of the tag's row on the form; its spinner and row view are keyed on it. */
    var index: Int = 0

    /** A row of the reporting_tags table. */
    constructor(cursor: Cursor) : this(
        tagId = cursor.getString(cursor.getColumnIndexOrThrow("tag_id")),
        tagName = cursor.getString(cursor.getColumnIndexOrThrow("tag_name")),
        isTagMandatory = cursor.getInt(cursor.getColumnIndexOrThrow("is_tag_mandatory")) > 0,
        isActive = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) > 0,
    )
}
