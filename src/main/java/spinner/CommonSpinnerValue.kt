package spinner

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached choice of a common spinner (an entity's list of values) for an organization: the
 * value as shown and as sent. An id of 0 lets the database assign one.
 */
@Entity(tableName = "common_spinner_value")
data class CommonSpinnerValue(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val valueFormatted: String,
    val valueUnFormatted: String,
    val organizationID: String,
    val entity: String,
)
