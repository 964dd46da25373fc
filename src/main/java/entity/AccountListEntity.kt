package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount

/**
 * An account of the chart of accounts as kept offline. Sub-accounts name their parent and sit
 * [depth] levels below the top (0 for a top-level account).
 */
@Entity(tableName = "account_list_entity")
data class AccountListEntity(
    @PrimaryKey
    @ColumnInfo(name = "account_id")
    @SerializedName("account_id")
    val accountId: String,
    @ColumnInfo(name = "account_name")
    @SerializedName("account_name")
    val accountName: String?,
    @ColumnInfo(name = "account_type")
    @SerializedName("account_type")
    val accountType: String?,
    @ColumnInfo(name = "account_type_formatted")
    @SerializedName("account_type_formatted")
    val accountTypeFormatted: String?,
    @ColumnInfo(name = "account_code")
    @SerializedName("account_code")
    val accountCode: String?,
    @ColumnInfo(name = "account_group")
    @SerializedName("account_group")
    val accountGroup: String?,
    @ColumnInfo(name = "is_standalone_account")
    @SerializedName("is_standalone_account")
    val isStandaloneAccount: Boolean,
    @ColumnInfo(name = "parent_account_id")
    @SerializedName("parent_account_id")
    val parentAccountId: String?,
    @ColumnInfo(name = "parent_account_name")
    @SerializedName("parent_account_name")
    val parentAccountName: String?,
    @ColumnInfo(name = "depth")
    @SerializedName("depth")
    val depth: Int,
) {
    /** The account as a picker model: its id and name (empty when it has none), not yet selected. */
    fun toModel(): ExpenseAccount = ExpenseAccount(accountId, accountName.orEmpty(), false)
}
