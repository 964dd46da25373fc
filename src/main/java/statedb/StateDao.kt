package statedb

import androidx.room.Dao

/** Access to the local "states" table (StateItem); no screen reads it through this DAO yet. */
@Dao
interface StateDao
