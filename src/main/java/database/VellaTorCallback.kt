/*
 * Room callback that, after the base onCreate handling for a newly created database, calls
 * handleDBMigration with the context passed to the constructor.
 */
package database

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class VellaTorCallback(private val context: Context) : RoomDatabase.Callback() {

    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)

        handleDBMigration(context)
    }

}
