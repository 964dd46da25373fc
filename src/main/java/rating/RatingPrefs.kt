package rating

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * When the app asks for a rating. The score ("current_rating_score") and the time the rating
 * screen was last shown ("rating_dialog_shown_time") live in UserPrefs; intervals are in days.
 */
object RatingPrefs {
    // Set at startup.
    var usageThreshold: Int = 50
    var daysThreshold: Int = 7
    var eventThreshold: Int = 20
    var reminderThreshold: Int = 20

    /** The score must be above this before the rating screen is shown. */
    val scoreThreshold: Int get() = usageThreshold

    /** Days between two showings. */
    val defaultInterval: Int get() = daysThreshold

    /** Days to wait after a "Bad" or an "Okay" reaction. */
    val badInterval: Int get() = reminderThreshold
    val okayInterval: Int get() = reminderThreshold

    private fun prefs(context: Context) = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)

    /** Whether [days] days have passed since the rating screen was last shown. */
    fun hasIntervalElapsed(days: Int, context: Context): Boolean {
        val shownAt = prefs(context).getLong("rating_dialog_shown_time", 0L)
        return System.currentTimeMillis() - shownAt >= days * 24L * 60 * 60 * 1000
    }

    fun setRatingScore(score: Int, context: Context) {
        prefs(context).edit().putInt("current_rating_score", score).apply()
    }

    /** Opens the rating screen [activityClass]. */
    fun openActivity(activity: Activity, activityClass: Class<out Activity>) {
        val intent = Intent(activity, activityClass)
        intent.putExtra("is_from_settings_screen", false)
        activity.startActivity(intent)
    }

    /** Opens the rating screen, noting the time and starting the score again from 0. */
    fun launch(activity: Activity, activityClass: Class<out Activity>) {
        prefs(activity).edit().putLong("rating_dialog_shown_time", System.currentTimeMillis()).apply()
        setRatingScore(0, activity)
        openActivity(activity, activityClass)
    }
}
