/*
 * Room access to the expense_line_item table: reads and the id-list delete are limited to one
 * organization, the two upserts insert new rows or overwrite rows with the same primary key, and
 * the last two calls empty the table.
 */
package app.billing.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.billing.model.ExpenseLineItemEntity

/**
 * Room DAO for the line items of the expense being created. ExpenseLineItemDaoImpl implements it
 * by hand.
 */
@Dao
interface ExpenseLineItemDao {
    @Query("SELECT * FROM expense_line_item WHERE organizationID = :organizationId")
    suspend fun getLineItems(organizationId: String): List<ExpenseLineItemEntity>

    @Query("DELETE FROM expense_line_item WHERE organizationID = :organizationId AND line_item_id IN(:lineItemIds)")
    suspend fun deleteLineItems(organizationId: String, lineItemIds: List<String>)

    @Upsert
    suspend fun insertLineItems(lineItems: ArrayList<ExpenseLineItemEntity>)

    @Upsert
    suspend fun saveLineItem(entity: ExpenseLineItemEntity)

    @Query("DELETE FROM expense_line_item")
    suspend fun deleteAllLineItems()

    /**
     * Runs the same statement as deleteAllLineItems.
     */
    @Query("DELETE FROM expense_line_item")
    suspend fun clearLineItems()
}
