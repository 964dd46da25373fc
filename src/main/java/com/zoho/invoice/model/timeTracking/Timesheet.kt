/*
 * A time entry with its timer state, built either by Gson from the @SerializedName keys or from a
 * local database row through the Cursor constructor. The row path reads every column through
 * timesheetText, which gives null for a missing column instead of throwing, so a row lacking some
 * columns still loads. Row booleans count as true only for the text "1", so 0, null or a missing
 * column give false. The row path leaves logDate, billable, startTimer, customerName and both
 * billed status fields at their defaults.
 */
package com.zoho.invoice.model.timeTracking

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Timesheet() : Serializable {
    @SerializedName("timer_started_at")
    var timerStartedAt: String? = null

    @SerializedName("log_time")
    var logTime: String? = null

    @SerializedName("is_pause")
    var isPause: Boolean = false

    @SerializedName("is_current_user")
    var isCurrentUser: Boolean = false

    @SerializedName("can_start_timer")
    var canStartTimer: Boolean = false

    @SerializedName("user_id")
    var userID: String? = null

    @SerializedName("task_id")
    var taskID: String? = null

    @SerializedName("end_time")
    var endTime: String? = null

    @SerializedName("time_entry_id")
    var timeEntryID: String? = null

    @SerializedName("project_id")
    var projectID: String? = null

    @SerializedName("user_name")
    var userName: String? = null

    @SerializedName("task_name")
    var taskName: String? = null

    @SerializedName("start_timer")
    var startTimer: Boolean = false

    @SerializedName("project_name")
    var projectName: String? = null

    @SerializedName("log_date_value")
    var logDate_value: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("billable")
    var billable: String? = null

    @SerializedName("begin_time")
    var beginTime: String? = null

    @SerializedName("is_billable")
    var isBillable: Boolean = false

    @SerializedName("log_date")
    var logDate: String? = null

    @SerializedName("billed_status_formatted")
    var billedStatusFormatted: String? = null

    @SerializedName("billed_status")
    var billedStatusUnformatted: String? = null

    @SerializedName("customer_name")
    var customerName: String? = null

    /** A row of the time sheet list (time_sheet); booleans are stored as 1/0. */
    constructor(cursor: Cursor) : this() {
        timeEntryID = cursor.timesheetText("time_entry_id")
        projectID = cursor.timesheetText("project_id")
        projectName = cursor.timesheetText("project_name")
        taskID = cursor.timesheetText("task_id")
        taskName = cursor.timesheetText("task_name")
        userID = cursor.timesheetText("user_id")
        userName = cursor.timesheetText("user_name")
        logTime = cursor.timesheetText("log_time")
        // logDate_value takes the row's log_date_formatted column rather than a column of its own
        // name; logDate is not filled from the row.
        logDate_value = cursor.timesheetText("log_date_formatted")
        timerStartedAt = cursor.timesheetText("timer_started_at")
        notes = cursor.timesheetText("notes")
        beginTime = cursor.timesheetText("begin_time")
        endTime = cursor.timesheetText("end_time")
        // The JSON key is is_pause, but the row's column is is_paused. Only the text "1" counts as
        // true, so a stored "true" would give false.
        isPause = cursor.timesheetText("is_paused") == "1"
        isBillable = cursor.timesheetText("is_billable") == "1"
        isCurrentUser = cursor.timesheetText("is_current_user") == "1"
        canStartTimer = cursor.timesheetText("can_start_timer") == "1"
    }
}

/**
 * Returns null when the column is absent (getColumnIndex gives -1), otherwise the column's text,
 * so integer columns read as text such as "1".
 */
private fun Cursor.timesheetText(name: String): String? = getColumnIndex(name).takeIf { it >= 0 }?.let { getString(it) }
