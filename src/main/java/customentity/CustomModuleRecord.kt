/*
 * Room entity and Gson model for one custom module record in the custom_module_records table. JSON
 * keys are mapped onto the fields through their serialized names. sortIndex has no serialized
 * name, so Gson matches it by its own field name.
 */
package customentity

import androidx.compose.runtime.Immutable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Immutable
@Entity(
    tableName = "custom_module_records",
    indices = [Index(value = ["organizationId", "moduleRecordId"], unique = true)]
)
/**
 * moduleRecordId alone is the primary key. The unique index on organizationId plus moduleRecordId
 * also rejects a repeated pair.
 */
data class CustomModuleRecord(
    @field:SerializedName("organization_id") val organizationId: String,

    @PrimaryKey
    @field:SerializedName("module_record_id") val moduleRecordId: String,

    @field:SerializedName("module_api_name") val moduleApiName: String?,
    @field:SerializedName("record_created_by") val recordCreatedById: String?,
    @field:SerializedName("record_created_by_formatted") val recordCreatedByFormatted: String?,
    @field:SerializedName("record_name") val recordName: String?,
    @field:SerializedName("record_name_formatted") val recordNameFormatted: String?,
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("status_formatted") val statusFormatted: String?,

    val sortIndex: Int
)
