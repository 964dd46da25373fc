package reportingtag

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A reporting tag as configured for a module ([moduleName]) at entity or item level ([type]);
 * [customId] is the local key its dependent tags ([CustomTag]) point at.
 */
@Entity(tableName = "module_reporting_tag_details")
data class ReportingTag2(
    @PrimaryKey @ColumnInfo(name = "custom_id") val customId: Int,
    @ColumnInfo(name = "organization_id") val organizationId: String,
    @ColumnInfo(name = "tag_id") val tagId: String?,
    @ColumnInfo(name = "module_name") val moduleName: String?,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "is_location_filter_configured") val isLocationFilterConfigured: Boolean?,
    @ColumnInfo(name = "is_tag_mandatory") val isTagMandatory: Boolean
)
