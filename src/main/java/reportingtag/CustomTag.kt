package reportingtag

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/** A tag that depends on a module's reporting tag ([customId] of a [ReportingTag2] row). */
@Entity(
    tableName = "reporting_tag_dependents",
    primaryKeys = ["custom_id", "dependent_tag_id"],
    foreignKeys = [ForeignKey(
        entity = ReportingTag2::class,
        parentColumns = ["custom_id"],
        childColumns = ["custom_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )]
)
data class CustomTag(
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo(name = "custom_id") val customId: Int,
    @ColumnInfo(name = "dependent_tag_id") val dependentTagId: String
)
