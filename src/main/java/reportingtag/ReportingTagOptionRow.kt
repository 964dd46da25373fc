/*
 * Room entity for the selectable options of a reporting tag, kept in the reporting_tag_option
 * table and tied by tag_id to the reporting_tag table.
 */
package reportingtag

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** An option of a reporting tag; deleting the tag deletes its options. */
@Entity(
    tableName = "reporting_tag_option",
    foreignKeys = [ForeignKey(
        entity = ReportingTagEntity::class,
        parentColumns = ["tag_id"],
        childColumns = ["tag_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["organizationID", "tag_id", "tag_option_id"], unique = true)]
)
/**
 * tag_option_id alone is the primary key, so an option id can be stored only once, whatever its
 * organization or tag; each row's tag_id must name an existing reporting_tag row.
 */
data class ReportingTagOptionRow(
    @ColumnInfo(name = "organizationID") val organizationID: String,
    @ColumnInfo(name = "tag_id") val tagId: String,
    @PrimaryKey @ColumnInfo(name = "tag_option_id") val tagOptionId: String,
    @ColumnInfo(name = "tag_option_name") val tagOptionName: String,
    @ColumnInfo(name = "is_active") val isActive: Boolean
)
