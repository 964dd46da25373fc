package cache

import androidx.room.Dao

/** Access to the cached dashboard responses (dashboard_api_response) of the common database; no screen reads through it yet. */
@Dao
interface CacheDao
