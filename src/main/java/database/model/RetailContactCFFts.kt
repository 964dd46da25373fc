package database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.FtsOptions

/** A value of a customer's custom field in the full-text contact search (table retail_contact_custom_field_fts). */
@Fts4(tokenizer = FtsOptions.TOKENIZER_UNICODE61, tokenizerArgs = ["separators= "])
@Entity(tableName = "retail_contact_custom_field_fts")
data class RetailContactCFFts(
    @ColumnInfo(name = "contact_id") val contactId: String,
    @ColumnInfo(name = "custom_field_value") val customFieldValue: String,
)
