package state

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A state (region) of a country, as kept in the local "states" table for address search. */
@Entity(tableName = "states")
data class StateItem(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "text") val text: String?,
    @ColumnInfo(name = "country") val country: String?
)
