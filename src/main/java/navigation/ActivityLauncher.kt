package navigation

import android.app.Activity
import android.content.Intent

/** Starts app screens from an activity. */
object ActivityLauncher {
    @JvmStatic
    fun launch(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
