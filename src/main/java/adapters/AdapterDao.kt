package adapters

import androidx.room.Dao

/** Access to the paging remote keys (remote_keys) of the common database; no screen reads through it yet. */
@Dao
interface AdapterDao
