package cache

import androidx.room.RoomDatabase

/** Room's implementation of [CacheDao]; the DAO declares no queries yet. */
class CacheDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : CacheDao
