package detailcache

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A custom module record's details (and attachments) as last loaded, kept as JSON by record id. */
@Entity(tableName = "cm_detail_cache")
data class DetailCache(
    @PrimaryKey val recordId: String,
    val detailJson: String,
    val attachmentsJson: String?
)
