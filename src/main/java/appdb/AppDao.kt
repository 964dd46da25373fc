package appdb

import androidx.room.Dao

/** The app-wide DAO of the common database; no screen reads through it yet. */
@Dao
interface AppDao
