package com.zoho.finance.core.util

import android.text.TextUtils
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

object DateUtil {


    /**
     * Converts a date string from a given input format to a specified output format.
     *
     * @param dateStr The date string to be converted.
     * @param inputFormat The format of the input date string.
     * @param outputFormat The desired format of the output date string.
     * @return The converted date string in the specified output format, or [dateStr] if it cannot be converted.
     */
    fun convertDate(dateStr: String, inputFormat: String, outputFormat: String): String {
        // Input is parsed with Locale.US, while output uses the organization's locale, so month
        // and day names follow the organization's language. An empty input, an unparseable input
        // or a parse failure returns dateStr unchanged.
        val inputFormatSdf = SimpleDateFormat(inputFormat, Locale.US)
        val orgLocale = LocaleUtil.getOrgLocale(BaseAppDelegate.instance!!)
        val outputFormatSdf = SimpleDateFormat(outputFormat, orgLocale)
        var formattedDateStr = dateStr
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                // DateFormat.parse reads from the start and may ignore trailing text.
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
                // of failing.
                inputFormatSdf.parse(dateStr)?.let { dateObj ->
                    formattedDateStr = outputFormatSdf.format(dateObj)
                }
            } catch (e: Exception) {
                logDateError(e, outputFormat)
                e.message
                BaseAppDelegate.isDebugBuild()
            }
            return formattedDateStr
        }
        return formattedDateStr
    }
    fun toIsoDate(dateStr: String): String {
        // This reverses the display format. Input is read in the organization's locale, and output
        // uses Locale.US so the ISO string has ASCII digits.
        val inputFormatSdf = SimpleDateFormat("dd/MM/yyyy", LocaleUtil.getOrgLocale(BaseAppDelegate.instance!!))
        val outputFormatSdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var formattedDateStr = dateStr
        if (!TextUtils.isEmpty(dateStr)) {
            try {
                inputFormatSdf.parse(dateStr)?.let { dateObj ->
                    formattedDateStr = outputFormatSdf.format(dateObj)
                }
            } catch (e: Exception) {
                logDateError(e, "dd/MM/yyyy")
                e.message
            }
        }
        return formattedDateStr
    }

    /**
     * The timestamp is formatted in the device's default time zone. This returns an empty string
     * on failure.
     */
    fun formatTimestamp(timestamp: Long): String {
        return try {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = timestamp
            }
            val sdf = SimpleDateFormat("dd/MM/yyyy", LocaleUtil.getOrgLocale(BaseAppDelegate.instance!!))
            sdf.format(calendar.timeInMillis)
        } catch (e: Exception) {
            logDateError(e, "dd/MM/yyyy")
            ""
        }
    }
    fun logDateError(exception: Exception, dateFormat: String){
        val json = JSONObject()
        json.put("date_format", dateFormat)
        // The default locale is logged here, not the organization's locale used for the formats.
        json.put("locale", Locale.getDefault())
        // Failures while reporting are caught so that date handling continues after a logging
        // error.
        try {
            val baseAppDelegate = BaseAppDelegate.instance
            if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(
                    exception,
                    json
                )
            }
        } catch (e: Exception) {
            e.message
            BaseAppDelegate.isDebugBuild()
        }
    }

}
