/*
 * Moves the retail item and contact FTS tables out of the common Room database into
 * VellaTorDatabase. The copy runs only while the old database still holds retail_items_fts. The
 * old tables are dropped whether the copy succeeds or fails. On failure the error is recorded when
 * Apptics is enabled, and the stored item and customer fetch timestamps and the prefetch flag are
 * removed.
 */
package database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RetailSyncPreferences
import dagger.hilt.android.EntryPointAccessors

internal fun handleDBMigration(context: Context) {
    // Looks the table up by name in sqlite_master, so a missing table yields an empty cursor
    // rather than an error.
    val tableCursor = CommonRoomDatabase.getInstance(
        context
    ).query(
        "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
        arrayOf("retail_items_fts"),
    )
    tableCursor.use { cursor ->
        if (!cursor.moveToFirst()) return
        val db = CommonRoomDatabase.getInstance(context).openHelper.readableDatabase
        // Despite its name, prefs is VellaTorDatabase's writable database; when instance is null
        // every insert is skipped but the old tables are still dropped.
        val prefs = VellaTorDatabase.instance?.openHelper?.writableDatabase
        val deleteOldFts = {
            db.execSQL("DROP TABLE IF EXISTS retail_items_fts")
            db.execSQL("DROP TABLE IF EXISTS retail_contacts_fts")
        }
        try {
            db.query("SELECT * FROM retail_items_fts").use {
                while (it.moveToNext()) {
                    val cv = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(it, cv)
                    // CONFLICT_REPLACE overwrites rows whose key already exists, so a repeated
                    // copy does not fail on duplicates.
                    prefs?.insert("retail_items_fts", SQLiteDatabase.CONFLICT_REPLACE, cv)
                }
            }
            db.query("SELECT * FROM retail_contacts_fts").use {
                while (it.moveToNext()) {
                    val cv = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(it, cv)
                    prefs?.insert("retail_contacts_fts", SQLiteDatabase.CONFLICT_REPLACE, cv)
                }
            }
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            // clear old preferences if there is any error while migrating old data to fts tables.
            deleteOldFts()
            val syncPreferences = EntryPointAccessors.fromApplication(
                context.applicationContext,
                RetailSyncPreferences.RetailSyncPreferencesProvider::class.java
            ).prefs()
            // Clears the keys in the user preferences first; removeKeys then clears the two
            // timestamps kept for the current scope.
            syncPreferences.mUserPrefs.edit()
                .remove("items_last_fetched_timestamp")
                .remove("customers_last_fetched_timestamp")
                .remove("is_retail_prefetch_done_for_current_scope")
                .commit()
            val keys = listOf("items_last_fetched_timestamp", "customers_last_fetched_timestamp")
            syncPreferences.removeKeys(PreferenceUtil.getCurrentScope(syncPreferences.mUserPrefs), keys)
        } finally {
            // Runs on success too; after an error the tables are dropped twice, which IF EXISTS
            // makes harmless.
            deleteOldFts()
        }
    }
}
