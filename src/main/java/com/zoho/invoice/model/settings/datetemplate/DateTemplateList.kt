/*
 * Holds the start and end of each preset period (today, previous day, this and previous week,
 * month, quarter and year) as Gson reads them from JSON, one nullable string for each bound. The
 * values are kept as the strings received, and nothing here parses them or checks that a start
 * comes before its end, so any date arithmetic belongs to the caller. A key missing from the
 * response leaves its field null. DateTemplateObject carries an instance of this as its "results"
 * block.
 */
package com.zoho.invoice.model.settings.datetemplate

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DateTemplateList : Serializable {

    @SerializedName("previous_day_start")
    var previousDayStart: String? = null

    @SerializedName("previous_day_end")
    var previousDayEnd: String? = null

    @SerializedName("this_week_start")
    var thisWeekStart: String? = null

    @SerializedName("this_week_end")
    var thisWeekEnd: String? = null

    @SerializedName("previous_week_start")
    var previousWeekStart: String? = null

    @SerializedName("previous_week_end")
    var previousWeekEnd: String? = null

    @SerializedName("this_month_start")
    var thisMonthStart: String? = null

    @SerializedName("this_month_end")
    var thisMonthEnd: String? = null

    @SerializedName("previous_month_start")
    var previousMonthStart: String? = null

    @SerializedName("previous_month_end")
    var previousMonthEnd: String? = null

    @SerializedName("previous_quarter_start")
    var previousQuarterStart: String? = null

    @SerializedName("previous_quarter_end")
    var previousQuarterEnd: String? = null

    @SerializedName("this_quarter_start")
    var thisQuarterStart: String? = null

    @SerializedName("this_quarter_end")
    var thisQuarterEnd: String? = null

    @SerializedName("previous_year_start")
    var previousYearStart: String? = null

    @SerializedName("previous_year_end")
    var previousYearEnd: String? = null

    @SerializedName("this_year_start")
    var thisYearStart: String? = null

    @SerializedName("this_year_end")
    var thisYearEnd: String? = null

    @SerializedName("today_start")
    var todayStart: String? = null

    @SerializedName("today_end")
    var todayEnd: String? = null
}
