/*
 * Holds one SharedPreferences instance so it can be passed around.
 */
package prefs

import android.content.SharedPreferences

class PreferencesHolder(pref: SharedPreferences) {
    val preferences: SharedPreferences = pref
}
