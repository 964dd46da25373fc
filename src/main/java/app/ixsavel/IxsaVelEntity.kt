/*
 * One row of the cm_creation_draft table, keyed by moduleApiName, holding a draft's fields, schema
 * and attachment metadata as JSON text.
 */
package app.ixsavel

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cm_creation_draft")
data class IxsaVelEntity(
    @PrimaryKey
    val moduleApiName: String,
    val recordId: String?,
    val regularFieldsJson: String,
    val tableFieldsJson: String,
    val uncommittedTableRowJson: String?, // Can be null
    val creationSchemaJson: String,
    val attachmentMetadataJson: String
)
