package app.billing.dao

import androidx.compose.foundation.b_2
import androidx.compose.foundation.d
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.material3.dl_2
import androidx.compose.runtime.snapshots.c_2
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.billing.model.ExpenseLineItemEntity
import converters.JsonConverterHolder
import mapping.MappingFunction

/**
 * Room DAO for the expense_line_item table. Every query runs on __db through performSuspending.
 * Reads are read-only and run outside a transaction. Writes run inside a transaction.
 */
class ExpenseLineItemDaoImpl(
    val __db: RoomDatabase
) : ExpenseLineItemDao {
    val converter: JsonConverterHolder = JsonConverterHolder()

    /**
     * Tries the INSERT first. If a row with the same key already exists, it falls back to the
     * UPDATE adapter below.
     */
    val __upsertAdapterOfExpenseLineItemEntity: EntityUpsertAdapter<ExpenseLineItemEntity> =
        EntityUpsertAdapter<ExpenseLineItemEntity>(
            object : EntityInsertAdapter<ExpenseLineItemEntity>() {
                override fun createQuery(): String =
                    "INSERT INTO `expense_line_item` (`organizationID`,`line_item_id`,`account_id`,`account_name`,`amount`,`tax_id`,`tax_name_formatted`,`reverse_charge_tax_id`,`reverse_charge_tax_name_formatted`,`taxCategoryCode`,`taxCategoryName`,`description`,`reporting_tags`,`itc_eligibility`,`product_type`,`tax_exemption_code`,`tax_exemption_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(statement: SQLiteStatement, entity: ExpenseLineItemEntity) {
                    statement.bindText(1, entity.organizationId)
                    // A null lineItemId is stored as SQL NULL.
                    if (entity.lineItemId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, entity.lineItemId!!)
                    }
                    statement.bindText(3, entity.expenseAccountId)
                    statement.bindText(4, entity.expenseAccountName)
                    statement.bindText(5, entity.amount)
                    statement.bindText(6, entity.taxId)
                    statement.bindText(7, entity.taxNameFormatted)
                    statement.bindText(8, entity.reverseChargeTaxId)
                    statement.bindText(9, entity.reverseChargeTaxNameFormatted)
                    statement.bindText(10, entity.taxCategoryCode)
                    statement.bindText(11, entity.taxCategoryName)
                    statement.bindText(12, entity.description)
                    // Reporting tags are stored as one JSON text column. A null list becomes NULL,
                    // while an empty list is still serialized by the converter.
                    val _tmpreporting_tags: String?
                    _tmpreporting_tags = entity.reportingTags?.let { converter.serializer.toJson(it) }
                    if (_tmpreporting_tags == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpreporting_tags)
                    }
                    if (entity.itcEligibility == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, entity.itcEligibility!!)
                    }
                    if (entity.productType == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, entity.productType!!)
                    }
                    statement.bindText(16, entity.taxExemptionCode)
                    statement.bindText(17, entity.taxExemptionId)
                }
            },
            object : EntityDeleteOrUpdateAdapter<ExpenseLineItemEntity>() {
                override fun createQuery(): String =
                    "UPDATE `expense_line_item` SET `organizationID` = ?,`line_item_id` = ?,`account_id` = ?,`account_name` = ?,`amount` = ?,`tax_id` = ?,`tax_name_formatted` = ?,`reverse_charge_tax_id` = ?,`reverse_charge_tax_name_formatted` = ?,`taxCategoryCode` = ?,`taxCategoryName` = ?,`description` = ?,`reporting_tags` = ?,`itc_eligibility` = ?,`product_type` = ?,`tax_exemption_code` = ?,`tax_exemption_id` = ? WHERE `line_item_id` = ?"

                override fun bind(statement: SQLiteStatement, entity: ExpenseLineItemEntity) {
                    statement.bindText(1, entity.organizationId)
                    if (entity.lineItemId == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, entity.lineItemId!!)
                    }
                    statement.bindText(3, entity.expenseAccountId)
                    statement.bindText(4, entity.expenseAccountName)
                    statement.bindText(5, entity.amount)
                    statement.bindText(6, entity.taxId)
                    statement.bindText(7, entity.taxNameFormatted)
                    statement.bindText(8, entity.reverseChargeTaxId)
                    statement.bindText(9, entity.reverseChargeTaxNameFormatted)
                    statement.bindText(10, entity.taxCategoryCode)
                    statement.bindText(11, entity.taxCategoryName)
                    statement.bindText(12, entity.description)
                    val _tmpreporting_tags: String?
                    _tmpreporting_tags = entity.reportingTags?.let { converter.serializer.toJson(it) }
                    if (_tmpreporting_tags == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpreporting_tags)
                    }
                    if (entity.itcEligibility == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindText(14, entity.itcEligibility!!)
                    }
                    if (entity.productType == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindText(15, entity.productType!!)
                    }
                    statement.bindText(16, entity.taxExemptionCode)
                    statement.bindText(17, entity.taxExemptionId)
                    // This binds the same value as parameter 2. When lineItemId is null,
                    // `line_item_id = NULL` never matches, so no row is updated.
                    if (entity.lineItemId == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, entity.lineItemId!!)
                    }
                }
            }
        )

    override suspend fun getLineItems(organizationId: String): List<ExpenseLineItemEntity> {
        val block = b_2(4, organizationId, this)
        return performSuspending(__db, true, false, block)
    }

    override suspend fun deleteLineItems(organizationId: String, lineItemIds: List<String>) {
        // The SQL is rebuilt on every call because the IN list needs one placeholder per id. For
        // example, 3 ids give `IN(?,?,?)` after the organizationID placeholder.
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        DELETE\n")
        _stringBuilder.append("        FROM expense_line_item\n")
        _stringBuilder.append("        WHERE organizationID = ?\n")
        _stringBuilder.append("        AND line_item_id IN(")
        val _inputSize: Int = lineItemIds.size
        // With an empty list this gives `IN()`, which SQLite treats as false, so nothing is
        // deleted.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        val block = dl_2(_sql, organizationId, 1, lineItemIds)
        performSuspending(__db, false, true, block)
    }

    override suspend fun insertLineItems(lineItems: ArrayList<ExpenseLineItemEntity>) {
        val block = f0_2(3, this, lineItems)
        performSuspending(__db, false, true, block)
    }

    override suspend fun saveLineItem(entity: ExpenseLineItemEntity) {
        val block = c_2(2, this, entity)
        performSuspending(__db, false, true, block)
    }

    override suspend fun deleteAllLineItems() {
        val block = MappingFunction(6)
        performSuspending(__db, false, true, block)
    }

    override suspend fun clearLineItems() {
        val block = d(8)
        performSuspending(__db, false, true, block)
    }
}
