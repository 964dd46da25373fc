package statedb

import androidx.room.RoomDatabase

/** Room's implementation of [StateDao]; the DAO declares no queries yet. */
class StateDao_Impl(@Suppress("unused") private val __db: RoomDatabase) : StateDao
