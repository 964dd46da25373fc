package app.response

import approvals.ApprovableSummary
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.common.ApproverDetails
import customtable.model.CustomField2
import network.BaseResponse

/** One record of a custom module, its fields as the server sent them. */
class ApprovalDetailsState : BaseResponse() {
    @SerializedName("data")
    var data: JsonObject? = null

    /** The record read from [data]: its status, submitter, approvers, field values and layout. Null without data. */
    fun details(): Details? = data?.let { Gson().fromJson(it, Details::class.java) }

    /** When the record was made and by whom ([data]'s "metadata"); null when the server sent none. */
    fun metadata(): Metadata? = data?.getAsJsonObject("metadata")?.let { Gson().fromJson(it, Metadata::class.java) }

    /** The record's approval history, shown on the details' approvals card. */
    val approvalDetails: ApprovableSummary?
        get() = details()

    /** A record's details as the details screen lists them. */
    class Details : ApprovableSummary {
        @SerializedName("status")
        private val status: String? = null

        @SerializedName("status_formatted")
        private val statusFormatted: String? = null

        @SerializedName("submitted_by")
        private val submittedBy: String? = null

        @SerializedName("approvers_list")
        override var approvers_list: ArrayList<ApproverDetails>? = null

        @SerializedName("custom_fields")
        private val customFields: List<CustomField2>? = null

        @SerializedName("layout")
        private val layout: Layout? = null

        fun status(): String? = status

        fun statusFormatted(): String? = statusFormatted

        fun submittedBy(): String? = submittedBy

        /** The record's field values; empty when it has none. */
        fun customFields(): List<CustomField2> = customFields.orEmpty()

        fun layout(): Layout? = layout
    }

    /** The module's page layout for the record: its sections and tables in order. */
    class Layout {
        @SerializedName("fields")
        private val fields: List<CustomFieldItem>? = null

        fun fields(): List<CustomFieldItem>? = fields
    }

    /** When the record was made ([date], as the server formats it) and by whom. */
    class Metadata {
        @SerializedName("date")
        private val date: String? = null

        @SerializedName("created_by")
        private val createdBy: String? = null

        fun date(): String? = date

        fun createdBy(): String? = createdBy
    }
}
