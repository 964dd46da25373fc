package database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.FtsOptions

/** A customer's name in the full-text contact search (table retail_contacts_fts). */
@Fts4(tokenizer = FtsOptions.TOKENIZER_UNICODE61, tokenizerArgs = ["separators= "])
@Entity(tableName = "retail_contacts_fts")
data class RetailContactFts(
    @ColumnInfo(name = "contact_id") val contactId: String,
    @ColumnInfo(name = "contact_name") val contactName: String,
)
