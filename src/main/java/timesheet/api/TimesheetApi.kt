/*
 * Sends timer time-entry requests (create, stop and update) through the inherited request helper
 * and turns each JSON reply into a timesheet. Each method builds a URL that asks for formatted
 * output and sends the given JSON body. It passes the task id under "taskJSONString" only when one
 * is given. It then parses the reply as a TimerStatus and checks its code and error array before
 * returning the time entry inside it.
 */
package timesheet.api

import android.text.TextUtils
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.invoice.clientapi.core.RequestHelper
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.model.timeTracking.Timesheet
import org.json.JSONException
import java.io.IOException

object TimesheetApi : RequestHelper() {
    @JvmStatic
    @Throws(ZBAPIException::class, IOException::class, JSONException::class)
    fun createTimeEntry(jsonString: String, taskIdString: String?): Timesheet? {
        val url = buildApiUrl("projects/timeentries", "", "&formatneeded=true")

        // A null or empty task id counts as absent, so the plain request is sent with empty part
        // name and value.
        val responseString = if (TextUtils.isEmpty(taskIdString)) {
            sendHttpRequest(url, jsonString, "", "", null, "post", "")
        } else {
            sendHttpRequest(
                url, jsonString, "taskJSONString",
                taskIdString.toString(), null, "post", ""
            )
        }

        val timerStatus = BaseAppDelegate.gson.fromJson( // NOI18N
            responseString,
            TimerStatus::class.java
        )

        // The status check comes before the entry is read; a reply without an entry still returns
        // null to the caller.
        checkErrorCode(timerStatus.code, timerStatus.message, timerStatus.error_array)

        return timerStatus.time_entry

    }

    @JvmStatic
    @Throws(ZBAPIException::class, IOException::class, JSONException::class)
    fun stopTimer(jsonString: String, taskIdString: String?): Timesheet? {
        // Stopping uses its own timer path but the same post method and reply handling as
        // creating.
        val url = buildApiUrl("projects/timeentries/timer/stop", "", "&formatneeded=true")

        val responseString = if (TextUtils.isEmpty(taskIdString)) {
            sendHttpRequest(url, jsonString, "", "", null, "post", "")
        } else {
            sendHttpRequest(
                url, jsonString, "taskJSONString",
                taskIdString.toString(), null, "post", ""
            )
        }

        val timerStatus = BaseAppDelegate.gson.fromJson( // NOI18N
            responseString,
            TimerStatus::class.java
        )

        checkErrorCode(timerStatus.code, timerStatus.message, timerStatus.error_array)

        return timerStatus.time_entry
    }

    @JvmStatic
    @Throws(ZBAPIException::class, IOException::class, JSONException::class)
    fun updateTimeEntry(
        jsonString: String,
        taskIdString: String?,
        timeentryID: String
    ): Timesheet? {
        // Unlike create and stop, the entry id goes in as the second argument after the trailing
        // slash.
        val url = buildApiUrl("projects/timeentries/", timeentryID, "&formatneeded=true")
        val responseString = if (TextUtils.isEmpty(taskIdString)) {
            // Updates use put rather than post.
            sendHttpRequest(url, jsonString, "", "", null, "put", "")
        } else {
            sendHttpRequest(
                url, jsonString, "taskJSONString",
                taskIdString.toString(), null, "put", ""
            )
        }
        val timerStatus = BaseAppDelegate.gson.fromJson(
            responseString,
            TimerStatus::class.java
        )

        checkErrorCode(timerStatus.code, timerStatus.message, timerStatus.error_array)

        return timerStatus.time_entry
    }
}
