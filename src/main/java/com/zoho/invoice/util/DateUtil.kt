/*
 * Converts dates between the fixed yyyy-MM-dd form and display or caller-given patterns, compares
 * date strings, and formats the current time. Most methods build a new SimpleDateFormat on each
 * call, parse the input and return the formatted or compared result. On empty input or a parse
 * failure they return the input unchanged, null or false instead. The convert, compare and millis
 * helpers pass failures to logDateError, which records a non-fatal report. The two convert methods
 * read or write yyyy-MM-dd with Locale.US and use the app locale for the other pattern.
 */
package com.zoho.invoice.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtil {

    /**
     * formatDisplayDate reads only the pattern of this shared instance and builds its own
     * formatter from it.
     */
    @JvmField
    val STANDARD_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Rewrites a yyyy-MM-dd string as day, short month name and year, e.g. 2024-03-05 becomes 05
     * Mar 2024 in an English app locale; null, empty or unparsable input comes back as given.
     */
    @JvmStatic
    fun formatDisplayDate(inputDate: String?): String? {
        val inputFormat = SimpleDateFormat(STANDARD_DATE_FORMAT.toPattern(), Locale.getDefault())
        // Month names follow the app locale, while parsing above uses the device default locale.
        val outputFormat = SimpleDateFormat("dd MMM yyyy", InvoiceUtil.getAppLocale(DensityUtils.getAppDelegate()))
        if (!TextUtils.isEmpty(inputDate)) {
            try {
                val date = inputFormat.parse(inputDate!!)
                if (date != null) return outputFormat.format(date)
            } catch (e: Exception) {
                e.message.toString()
            }
        }
        return inputDate
    }

    /**
     * Parses value as yyyy-MM-dd and writes it in desiredFormat with the app locale, e.g.
     * 2024-03-05 with dd/MM/yyyy gives 05/03/2024; empty or unparsable values are returned
     * unchanged.
     */
    @JvmStatic
    fun convertFromStandardDate(value: String, desiredFormat: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputSimpleDateFormat = SimpleDateFormat(desiredFormat, getAppLocale())
        if (!TextUtils.isEmpty(value)) {
            try {
                val date = inputFormat.parse(value)
                if (date != null) return outputSimpleDateFormat.format(date)
            } catch (e: Exception) {
                logDateError(e, desiredFormat)
                e.message.toString()
            }
        }
        return value
    }

    /**
     * Parses a timestamp such as 2024-03-05T10:15:30+0530 into epoch milliseconds; the Z letter
     * reads the numeric offset from the string, so that offset fixes the instant. Null, empty or
     * unparsable input gives null.
     */
    @JvmStatic
    fun parseDateTimeToMillis(dateTimeStr: String?): Long? {
        if (StringUtils.isNotEmpty(dateTimeStr)) {
            try {
                val dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
                val format = SimpleDateFormat(dateFormat, getAppLocale())
                if (dateFormat != dateFormat.toString()) {
                    format.timeZone = TimeZone.getTimeZone("GMT")
                }
                val date = format.parse(dateTimeStr!!)
                if (date != null) return date.time
            } catch (e: Exception) {
                logDateError(e, "yyyy-MM-dd'T'HH:mm:ssZ")
                e.message.toString()
            }
        }
        return null
    }

    /**
     * Inverse of convertFromStandardDate: parses value with currentFormat in the app locale and
     * writes yyyy-MM-dd with Locale.US, e.g. 05/03/2024 with dd/MM/yyyy gives 2024-03-05; empty or
     * unparsable values come back unchanged.
     */
    @JvmStatic
    fun convertToStandardDate(value: String, currentFormat: String): String {
        val inputSimpleDateFormat = SimpleDateFormat(currentFormat, getAppLocale())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        if (!TextUtils.isEmpty(value)) {
            try {
                val date = inputSimpleDateFormat.parse(value)
                if (date != null) return outputFormat.format(date)
            } catch (e: Exception) {
                logDateError(e, currentFormat)
                e.message.toString()
            }
        }
        return value
    }

    /** Date and time as the server writes them, with the zone offset. */
    const val standardDateTimeFormat = "yyyy-MM-dd'T'HH:mm:ssZ"

    /** The current time in UTC, written in [format]. */
    @JvmStatic
    @JvmOverloads
    fun getCurrentTimeInUTC(format: String = standardDateTimeFormat): String {
        val df = SimpleDateFormat(format, Locale.US)
        // Setting the zone makes the output UTC whatever the device zone is, so the default
        // pattern prints the offset as +0000.
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(Date())
    }

    /**
     * Unlike getCurrentTimeInUTC, this formats in the device zone and default locale, so the
     * offset follows the device, e.g. +0530.
     */
    @JvmStatic
    fun currentDateTimeIso(): String {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        return df.format(Date(System.currentTimeMillis()))
    }

    /**
     * Locale used by the convert and compare methods for the patterns that are not fixed.
     */
    @JvmStatic
    fun getAppLocale(): Locale {
        return InvoiceUtil.getAppLocale(DensityUtils.getAppDelegate())
    }

    /**
     * True only when both strings are non-empty, both parse with pattern, and date is strictly
     * earlier than judgingDate. Equal dates, empty input or a parse failure give false.
     */
    @JvmStatic
    fun isDateBefore(pattern: String, date: String, judgingDate: String): Boolean {
        if (StringUtils.isNotEmpty(date) && StringUtils.isNotEmpty(judgingDate)) {
            val dateFormat = SimpleDateFormat(pattern, getAppLocale())
            try {
                val leaveDate = dateFormat.parse(date)
                val financialDate = dateFormat.parse(judgingDate)
                if (leaveDate != null) {
                    return leaveDate.before(financialDate)
                }
            } catch (e: Exception) {
                logDateError(e, pattern)
                e.message.toString()
            }
        }
        return false
    }

    /**
     * For valid input this is the opposite of isDateBefore, e.g. 2024-03-05 against 2024-03-05
     * gives true. Empty or unparsable input gives false from both methods, so there they do not
     * negate each other.
     */
    @JvmStatic
    fun isDateOnOrAfter(pattern: String, date: String, judgingDate: String): Boolean {
        if (StringUtils.isNotEmpty(date) && StringUtils.isNotEmpty(judgingDate)) {
            val dateFormat = SimpleDateFormat(pattern, getAppLocale())
            try {
                val leaveDate = dateFormat.parse(date)
                val financialDate = dateFormat.parse(judgingDate)
                return leaveDate != null && (leaveDate == financialDate || leaveDate.after(financialDate))
            } catch (e: Exception) {
                logDateError(e, pattern)
                e.message.toString()
            }
        }
        return false
    }

    /**
     * True when the parsed instant is later than local midnight at the start of today. A date-only
     * string for today parses to that same midnight and gives false, while tomorrow gives true.
     * Parse failures give false and are not reported.
     */
    @JvmStatic
    fun isAfterToday(dateString: String, format: String): Boolean {
        return try {
            val dateFormat = SimpleDateFormat(format, Locale.getDefault())
            val date = dateFormat.parse(dateString)
            val today = Calendar.getInstance()
            // Zeroing hour, minute, second and millisecond turns the current time into the start
            // of today in the device zone.
            today[Calendar.HOUR_OF_DAY] = 0
            today[Calendar.MINUTE] = 0
            today[Calendar.SECOND] = 0
            today[Calendar.MILLISECOND] = 0
            val todayDate = today.time
            date?.after(todayDate) == true
        } catch (ignored: Exception) {
            false
        }
    }

    /**
     * Splits on dashes, left-pads each one-character part with a zero and drops the trailing dash,
     * e.g. 2024-3-5 becomes 2024-03-05. Parts of any other length, including empty ones, are kept
     * as they are.
     */
    @JvmStatic
    fun padDateParts(date: String): String {
        return buildString {
            for (part in date.split("-")) {
                if (part.length == 1) {
                    append("0")
                    append(part)
                    append("-")
                } else {
                    append(part)
                    append("-")
                }
            }
        }.removeSuffix("-")
    }

    // Reports a date parsing failure as a non-fatal, with the pattern and the device locale.
    @JvmStatic
    fun logDateError(e: Exception, dateFormat: String) {
        // The report carries the failing pattern and the device default locale, which can differ
        // from the app locale used for parsing.
        val nonFatalDetails = JSONObject().apply {
            put("date_format", dateFormat)
            put("locale", Locale.getDefault())
        }
        try {
            val appDelegate = BaseAppDelegate.instance
            // Reports only when an app delegate exists and has reporting enabled. Exceptions
            // thrown while reporting are caught here, so they do not reach the caller.
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, nonFatalDetails)
            }
        } catch (apptics: Exception) {
            apptics.message.toString()
            BaseAppDelegate.isDebugBuild()
        }
    }
}
