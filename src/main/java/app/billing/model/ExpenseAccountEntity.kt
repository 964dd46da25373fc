/*
 * Defines the Room table of expense accounts, keyed by account_id, with name, optional type text
 * and tax and mileage flags. Each row also extends ExpenseItemBase, so it can be shown wherever
 * those items are listed through the two label methods.
 */
package app.billing.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import expense.visibility.ExpenseItemBase

/**
 * account_id alone is the primary key, so one account id belongs to only one organizationID.
 */
@Entity(
    tableName = "expense_account",
    indices = [Index(value = ["organizationID", "account_id"], unique = true)],
)
data class ExpenseAccountEntity(
    @ColumnInfo(name = "organizationID")
    val organizationId: String,
    @PrimaryKey
    @ColumnInfo(name = "account_id")
    val accountId: String,
    @ColumnInfo(name = "account_name")
    val accountName: String,
    @ColumnInfo(name = "account_type")
    val accountType: String?,
    @ColumnInfo(name = "account_type_formatted")
    val accountTypeFormatted: String?,
    @ColumnInfo(name = "disable_tax")
    val disableTax: Boolean,
    @ColumnInfo(name = "is_mileage")
    val isMileage: Boolean
) : ExpenseItemBase() {

    // As a picker row (the expense account spinner): the id first, then the name.
    override fun getFirstLabel(): String = accountId

    override fun getSecondLabel(): String = accountName
}
