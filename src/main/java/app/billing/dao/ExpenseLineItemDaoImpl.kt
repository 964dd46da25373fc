/*
 * Stores and reads expense line items in the expense_line_item table through Room's connection
 * API, with every query run inside performSuspending on the given database. Writes go through one
 * upsert adapter that first tries an INSERT of all seventeen columns and, on a unique-constraint
 * conflict, runs an UPDATE keyed by line_item_id. Reporting tags are held as JSON text: the shared
 * converter serializes them on write, and getLineItems parses them back with a Gson TypeToken,
 * refusing rows whose tag column is NULL or blank. Reads use a read-only connection without a
 * transaction, while every delete and write runs as a writable transaction.
 */
package app.billing.dao

import androidx.compose.foundation.d
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.billing.model.ExpenseLineItemEntity
import com.google.gson.reflect.TypeToken
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import converters.JsonConverterHolder
import mapping.MappingFunction

/**
 * __db is the only source of connections; each method hands it to performSuspending instead of
 * opening a connection itself.
 */
class ExpenseLineItemDaoImpl(
    val __db: RoomDatabase
) : ExpenseLineItemDao {
    /**
     * One converter instance serves both the bind code and getLineItems, so tags are written and
     * read with the same serializer.
     */
    val converter: JsonConverterHolder = JsonConverterHolder()

    /**
     * Shared by insertLineItems and saveLineItem. Each half must bind its values in the same slot
     * order as the column list in its own SQL text.
     */
    val __upsertAdapterOfExpenseLineItemEntity: EntityUpsertAdapter<ExpenseLineItemEntity> =
        EntityUpsertAdapter<ExpenseLineItemEntity>(
            object : EntityInsertAdapter<ExpenseLineItemEntity>() {
                override fun createQuery(): String =
                    "INSERT INTO `expense_line_item` (`organizationID`,`line_item_id`,`account_id`,`account_name`,`amount`,`tax_id`,`tax_name_formatted`,`reverse_charge_tax_id`,`reverse_charge_tax_name_formatted`,`taxCategoryCode`,`taxCategoryName`,`description`,`reporting_tags`,`itc_eligibility`,`product_type`,`tax_exemption_code`,`tax_exemption_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(statement: SQLiteStatement, entity: ExpenseLineItemEntity) {
                    // Slot numbers follow the column order in the INSERT text, from 1 for
                    // organizationID to 17 for tax_exemption_id.
                    statement.bindText(1, entity.organizationId)
                    // A null id is bound as SQL NULL instead of a number.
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
                    statement.bindText(10, entity.getTaxCategoryCode())
                    statement.bindText(11, entity.getTaxCategoryName())
                    // The entity's notes value is stored in the description column.
                    statement.bindText(12, entity.notes)
                    val _tmpreporting_tags: String?
                    _tmpreporting_tags = entity.telriFen.let { converter.serializer.toJson(it) }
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
                    statement.bindText(10, entity.getTaxCategoryCode())
                    statement.bindText(11, entity.getTaxCategoryName())
                    statement.bindText(12, entity.notes)
                    val _tmpreporting_tags: String?
                    _tmpreporting_tags = entity.telriFen.let { converter.serializer.toJson(it) }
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
                    // Slot 18 is the WHERE key and gets the same id as slot 2. With a null id the
                    // condition line_item_id = NULL matches no row, so nothing is updated.
                    if (entity.lineItemId == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, entity.lineItemId!!)
                    }
                }
            }
        )

    override suspend fun getLineItems(organizationId: String): List<ExpenseLineItemEntity> {
        // Read-only is true and transaction is false, so this is a plain query on a reader
        // connection.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("\n        SELECT *\n        FROM expense_line_item\n        WHERE organizationID = ?\n        ")
            try {
                statement.bindText(1, organizationId)
                // Column positions are looked up by name once, before the loop; a missing column
                // throws instead of reading from a wrong index.
                val columnIndexOfOrganizationId = getColumnIndexOrThrow(statement, "organizationID")
                val columnIndexOfLineItemId = getColumnIndexOrThrow(statement, "line_item_id")
                val columnIndexOfAccountId = getColumnIndexOrThrow(statement, "account_id")
                val columnIndexOfAccountName = getColumnIndexOrThrow(statement, "account_name")
                val columnIndexOfAmount = getColumnIndexOrThrow(statement, "amount")
                val columnIndexOfTaxId = getColumnIndexOrThrow(statement, "tax_id")
                val columnIndexOfTaxNameFormatted = getColumnIndexOrThrow(statement, "tax_name_formatted")
                val columnIndexOfReverseChargeTaxId = getColumnIndexOrThrow(statement, "reverse_charge_tax_id")
                val columnIndexOfReverseChargeTaxNameFormatted = getColumnIndexOrThrow(statement, "reverse_charge_tax_name_formatted")
                val columnIndexOfTaxCategoryCode = getColumnIndexOrThrow(statement, "taxCategoryCode")
                val columnIndexOfTaxCategoryName = getColumnIndexOrThrow(statement, "taxCategoryName")
                val columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
                val columnIndexOfReportingTags = getColumnIndexOrThrow(statement, "reporting_tags")
                val columnIndexOfItcEligibility = getColumnIndexOrThrow(statement, "itc_eligibility")
                val columnIndexOfProductType = getColumnIndexOrThrow(statement, "product_type")
                val columnIndexOfTaxExemptionCode = getColumnIndexOrThrow(statement, "tax_exemption_code")
                val columnIndexOfTaxExemptionId = getColumnIndexOrThrow(statement, "tax_exemption_id")
                val result = ArrayList<ExpenseLineItemEntity>()
                // Each step moves to the next matching row, so an organization with no rows gives
                // an empty list.
                while (statement.step()) {
                    val tagsJson: String? = if (statement.isNull(columnIndexOfReportingTags)) null else statement.getText(columnIndexOfReportingTags)
                    // Blank or missing JSON yields no list, which the non-null column rejects.
                    val parsedTags: List<SelectedReportingTag>? =
                        if (tagsJson != null && tagsJson.isNotBlank()) {
                            // For example, the text [] parses to an empty list and the row is
                            // kept, while an empty string takes the null branch and the row fails.
                            converter.serializer.fromJson(tagsJson, object : TypeToken<List<SelectedReportingTag>>() {}.type)
                        } else {
                            null
                        }
                    val reportingTags = parsedTags
                        ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<SelectedReportingTag>', but it was NULL.")
                    // The arguments are positional, so their order must match the
                    // ExpenseLineItemEntity constructor. Besides reporting_tags, only
                    // line_item_id, itc_eligibility and product_type are checked for NULL before
                    // they are read.
                    result.add(
                        ExpenseLineItemEntity(
                            statement.getText(columnIndexOfOrganizationId),
                            if (statement.isNull(columnIndexOfLineItemId)) null else statement.getLong(columnIndexOfLineItemId),
                            statement.getText(columnIndexOfAccountId),
                            statement.getText(columnIndexOfAccountName),
                            statement.getText(columnIndexOfAmount),
                            statement.getText(columnIndexOfTaxId),
                            statement.getText(columnIndexOfTaxNameFormatted),
                            statement.getText(columnIndexOfReverseChargeTaxId),
                            statement.getText(columnIndexOfReverseChargeTaxNameFormatted),
                            statement.getText(columnIndexOfTaxCategoryCode),
                            statement.getText(columnIndexOfTaxCategoryName),
                            statement.getText(columnIndexOfDescription),
                            reportingTags,
                            if (statement.isNull(columnIndexOfItcEligibility)) null else statement.getText(columnIndexOfItcEligibility),
                            if (statement.isNull(columnIndexOfProductType)) null else statement.getText(columnIndexOfProductType),
                            statement.getText(columnIndexOfTaxExemptionCode),
                            statement.getText(columnIndexOfTaxExemptionId)
                        )
                    )
                }
                result
            } finally {
                // Closed in finally, so the statement is released even when tag parsing throws
                // part way through the loop.
                statement.close()
            }
        }
    }

    override suspend fun deleteLineItems(organizationId: String, lineItemIds: List<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("        DELETE\n")
        _stringBuilder.append("        FROM expense_line_item\n")
        _stringBuilder.append("        WHERE organizationID = ?\n")
        _stringBuilder.append("        AND line_item_id IN(")
        val _inputSize: Int = lineItemIds.size
        // For example, three ids give IN(?,?,?), with organizationId in slot 1 and the ids in
        // slots 2 to 4. An empty list leaves IN(), which SQLite accepts and which matches no row.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") ")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        // The SQL text is fixed before a connection is taken, because the placeholder count
        // depends only on the list size.
        val _sql: String = _stringBuilder.toString()
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(_sql)
            try {
                statement.bindText(1, organizationId)
                // The ids follow the organizationID placeholder, one per IN slot.
                var argIndex = 2
                for (id in lineItemIds) {
                    statement.bindText(argIndex, id)
                    argIndex++
                }
                // A single step runs the DELETE, and its result is not read.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * All items are upserted inside one transaction, so an exception part way rolls back the whole
     * batch.
     */
    override suspend fun insertLineItems(lineItems: ArrayList<ExpenseLineItemEntity>) {
        performSuspending(__db, false, true) { connection ->
            __upsertAdapterOfExpenseLineItemEntity.upsert(connection, lineItems)
        }
    }

    /**
     * Uses the same adapter as the batch insert: it inserts first and updates by line_item_id on
     * conflict.
     */
    override suspend fun saveLineItem(entity: ExpenseLineItemEntity) {
        performSuspending(__db, false, true) { connection ->
            __upsertAdapterOfExpenseLineItemEntity.upsert(connection, entity)
        }
    }

    override suspend fun deleteAllLineItems() {
        // The work is defined by the block object, and it runs as a writable transaction like the
        // other deletes.
        val block = MappingFunction(6)
        performSuspending(__db, false, true, block)
    }

    override suspend fun clearLineItems() {
        // Uses the same write-transaction call as deleteAllLineItems, with its own block.
        val block = d(8)
        performSuspending(__db, false, true, block)
    }
}
