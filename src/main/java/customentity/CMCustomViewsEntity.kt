/*
 * Room row that stores a module's custom views as one JSON string, keyed by organization and
 * module.
 */
package customentity

import androidx.room.Entity

@Entity(tableName = "cm_custom_views", primaryKeys = ["organizationId", "moduleApiName"])
data class CmCustomViewsEntity(
    val organizationId: String,
    val moduleApiName: String,
    val customViewsJson: String
)
