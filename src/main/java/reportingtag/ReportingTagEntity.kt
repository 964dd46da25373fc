package reportingtag

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A reporting tag of the organization as kept in the local "reporting_tag" table. */
@Entity(tableName = "reporting_tag", indices = [Index(value = ["organizationID", "tag_id"], unique = true)])
data class ReportingTagEntity(
    @ColumnInfo(name = "organizationID") val organizationID: String,
    @PrimaryKey @ColumnInfo(name = "tag_id") val tagId: String,
    @ColumnInfo(name = "tag_name") val tagName: String,
    @ColumnInfo(name = "is_active") val isActive: Boolean,
    @ColumnInfo(name = "is_tag_mandatory") val isTagMandatory: Boolean
)
