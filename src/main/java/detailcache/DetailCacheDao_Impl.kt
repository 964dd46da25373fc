package detailcache

import androidx.room.RoomDatabase

/** Room's implementation of [DetailCacheDao]; the DAO declares no queries yet. */
class DetailCacheDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : DetailCacheDao
