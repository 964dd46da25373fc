package kc

import com.zoho.finance.common.BaseAppDelegate

/**
 * Reads single values from the app preferences (ServicePrefs) of the running application, for
 * callers that hold no context. Before the application is created, the default is returned.
 */
object PreferenceReader {

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int =
        BaseAppDelegate.instance?.getAppPreferences()?.getInt(key, defaultValue) ?: defaultValue
}
