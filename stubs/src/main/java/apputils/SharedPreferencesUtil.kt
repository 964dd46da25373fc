// Stand-in for the maker's app-utilities SDK preference store (its shared-preferences file, the
// preference keys it writes, and its reader of a JSON value kept under a key). The SDK itself
// can't be had here; this reads the same file and key with plain SharedPreferences.
package apputils

import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

/** Name of the shared-preferences file the app-utilities SDK keeps its values in. */
const val APPLICATION_UTILS_SHARED_PREF = "application_utils_shared_pref"

/** Keys of the values the app-utilities SDK stores. */
class Preference {
    companion object {
        /** The signed-in account's info, a JSON object. */
        const val ACCOUNT_INFO = "account_info"
    }
}

object SharedPreferencesUtil {

    /**
     * The JSON object stored under [key] in [sharedPreferences]; null when the key is missing or
     * its value is not a JSON object. [className] names the keys' class ([Preference]).
     */
    fun getJsonFromSharedPreferences(
        sharedPreferences: SharedPreferences,
        className: Class<*>,
        key: String
    ): JSONObject? {
        val json = sharedPreferences.getString(key, null) ?: return null
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            null
        }
    }
}
