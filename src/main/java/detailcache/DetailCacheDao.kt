package detailcache

import androidx.room.Dao

/** Access to the cached record details ([DetailCache]); no screen reads them through this DAO yet. */
@Dao
interface DetailCacheDao
