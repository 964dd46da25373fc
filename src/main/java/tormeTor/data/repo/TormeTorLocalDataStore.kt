/*
 * Gives injected access to shared preferences and the database accessor, for extension functions
 * to use.
 */
package tormeTor.data.repo

import android.content.SharedPreferences
import database.DatabaseAccessor
import javax.inject.Inject

class TormeTorLocalDataStore  @Inject constructor(
    val prefs: SharedPreferences,
    val mDatabaseAccessor: DatabaseAccessor
){

}
