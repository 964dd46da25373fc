package appdb

import androidx.room.RoomDatabase

/** Room's implementation of [AppDao]; the DAO declares no queries yet. */
class AppDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : AppDao
