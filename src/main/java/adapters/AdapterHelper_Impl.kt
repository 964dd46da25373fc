package adapters

import androidx.room.RoomDatabase

/** Room's implementation of [AdapterHelper]; the DAO declares no queries yet. */
class AdapterHelper_Impl(@Suppress("unused") private val __db: RoomDatabase) : AdapterHelper
