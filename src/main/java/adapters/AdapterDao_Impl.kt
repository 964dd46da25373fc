package adapters

import androidx.room.RoomDatabase

/** Room's implementation of [AdapterDao]; the DAO declares no queries yet. */
class AdapterDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : AdapterDao
