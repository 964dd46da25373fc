package com.zoho.invoice.handler.common.localDataStore

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.finance.util.putPreferenceValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocalDataStoreHelper {

/**
 * Clears all values stored in the local data store preferences.
 *
 * @param context The application's context
 */
fun clearLocalDataStorePref(context: Context){
    // Only this preference file is cleared. Other preference files are left alone.
    val prefs = context.getSharedPreferences("local_data_store_prefs", Context.MODE_PRIVATE)
    try {
        // Clearing runs in the background, so this returns before the file is empty.
        BackgroundTasks.runInBackground {
            prefs.edit().apply {
                clear()
                apply()
            }
        }
    } catch (e: Exception) {
        // Failures are reported only when the app delegate exists and non-fatals are enabled.
        // Otherwise they are dropped.
        BaseAppDelegate.instance?.let { appDelegate ->
            if (appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }
}

/**
 * Store any serializable object. contains all primitive types and other objects which is serializable
 * @param key SharedPreference key
 * @param value value of the key as any object which can be serialized to a json string using @gson
 * @param onSuccess invoked on the main thread after the value is stored
 */
fun putSerializable(
    prefs: SharedPreferences,
    key: String,
    value: Any?,
    onSuccess: (() -> Unit)? = null,
) {
    try {
        BackgroundTasks.runInBackground {
            // A null value writes nothing and never calls onSuccess, so any stored value for the
            // key stays.
            value?.let {
                prefs.putPreferenceValue(key, BaseAppDelegate.gson.toJson(value))
                // The callback is moved to the main thread so it can touch the UI.
                withContext(Dispatchers.Main) {
                    onSuccess?.invoke()
                }
            }
        }
    } catch (e: Exception) {
        BaseAppDelegate.instance?.let { appDelegate ->
            if (appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
        }
    }
}

/**
 * Remove a specific key-value pair from SharedPreferences.
 *
 * @param key The key of the preference to be removed.
 */
@JvmStatic
fun removeSpecificKey(prefs: SharedPreferences, key: String) {
    BackgroundTasks.runInBackground {
        // Both the removal and the write to disk happen without blocking the caller.
        prefs.edit().remove(key).apply()
    }
}
}
