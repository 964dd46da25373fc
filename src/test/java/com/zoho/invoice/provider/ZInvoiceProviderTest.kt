/*
 * Writes items and bank transactions through the content provider and reads them back with
 * per-organization queries. Items are kept per companyID and item_id, so a second insert of the
 * same pair replaces the row, and update and delete each report the single row they touch.
 */
package com.zoho.invoice.provider

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offline item catalogue, through the provider the manifest registers. */
@RunWith(RobolectricTestRunner::class)
class ZInvoiceProviderTest {
    private val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver

    private fun item(org: String, id: String, name: String, stock: String) = ContentValues().apply {
        put("companyID", org)
        put("item_id", id)
        put("item_name", name)
        put("available_stock", stock)
    }

    /**
     * Maps item name to available stock for one organization, sorted by name; with a duplicate
     * name toMap would keep only the last row.
     */
    private fun stockByName(org: String): Map<String, String> =
        resolver.query(RetailContract.Items.contentUri, arrayOf("item_name", "available_stock"), "companyID=?", arrayOf(org), "item_name")!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toMap() }

    @Test
    fun itemsAreKeptPerOrganizationAndASyncedItemReplacesItsOldRow() {
        resolver.insert(RetailContract.Items.contentUri, item("org1", "i1", "Pen", "5"))
        resolver.insert(RetailContract.Items.contentUri, item("org1", "i2", "Pad", "2"))
        resolver.insert(RetailContract.Items.contentUri, item("org2", "i1", "Ink", "9"))
        // Same companyID and item_id as the first insert, so stock 5 becomes 4 instead of a second
        // Pen row appearing; org2's i1 stays a separate row.
        resolver.insert(RetailContract.Items.contentUri, item("org1", "i1", "Pen", "4"))

        assertEquals(mapOf("Pad" to "2", "Pen" to "4"), stockByName("org1"))
        assertEquals(mapOf("Ink" to "9"), stockByName("org2"))

        val values = ContentValues().apply { put("available_stock", "1") }
        // The update touches only org1's i2 (stock 2 to 1) and the delete only org1's i1, leaving
        // Pad at 1.
        assertEquals(1, resolver.update(RetailContract.Items.contentUri, values, "companyID=? AND item_id=?", arrayOf("org1", "i2")))
        assertEquals(1, resolver.delete(RetailContract.Items.contentUri, "companyID=? AND item_id=?", arrayOf("org1", "i1")))
        assertEquals(mapOf("Pad" to "1"), stockByName("org1"))
    }

    @Test
    fun clearingTheBankFilterKeepsTheBankTransactions() {
        resolver.insert(RetailContract.BankTransactions.contentUri, ContentValues().apply {
            put("companyID", "org1"); put("transaction_id", "t1"); put("account_id", "a1"); put("account_type", "bank")
            put("date_formatted", "01/01/2026"); put("date", "2026-01-01")
        })
        // Deleting through the filter URI for org1 must leave the transaction inserted through the
        // bank transactions URI, which the count of 1 checks.
        resolver.delete(RetailContract.BankTransactionsFilter.contentUri, "companyID=?", arrayOf("org1"))
        assertEquals(1, resolver.query(RetailContract.BankTransactions.contentUri, null, "companyID=?", arrayOf("org1"), null)!!.use { it.count })
    }
}
