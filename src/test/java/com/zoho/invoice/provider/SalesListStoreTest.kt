/*
 * Drives the sales lists through the content provider as a sync would, with batched inserts, then
 * reads each list back for one organization in offset order. The tests check that rows stay apart
 * by organization and by document kind, that a resynced document replaces its earlier row, and
 * that a batch fails as a whole.
 */
package com.zoho.invoice.provider

import android.content.ContentProviderOperation
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sales documents' list pages as the list persisting stores them: one batch of inserts per
 * page (each row with its offset_value) through the provider, read back by the list query
 * (companyID, ordered by offset_value).
 */
@RunWith(RobolectricTestRunner::class)
class SalesListStoreTest {
    private val resolver = ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver
    private val authority = RetailContract.Invoice.contentUri.authority!!

    /**
     * Every row carries companyID and offset_value, the two columns list() filters and sorts by;
     * the extra pairs become further column values.
     */
    private fun row(uri: Uri, org: String, offset: Int, vararg values: Pair<String, String>) =
        ContentProviderOperation.newInsert(uri).withValue("companyID", org).withValue("offset_value", offset)
            .apply { values.forEach { (k, v) -> withValue(k, v) } }.build()

    private fun invoice(org: String, offset: Int, id: String, status: String, balance: String) =
        row(RetailContract.Invoice.contentUri, org, offset, "transaction_id" to id, "status" to status, "balance" to balance)

    /**
     * Returns one string list per row in offset_value order, with values in the order of the
     * requested columns; generateSequence stops at the first false moveToNext, and use closes the
     * cursor.
     */
    private fun list(uri: Uri, org: String, vararg columns: String): List<List<String>> =
        resolver.query(uri, columns, "companyID=?", arrayOf(org), "offset_value")!!
            .use { c -> generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList() }

    @Test
    fun aPageIsKeptPerOrganizationAndAResyncedInvoiceReplacesItsRow() {
        resolver.applyBatch(authority, arrayListOf(
            invoice("org1", 0, "inv1", "sent", "40"), invoice("org1", 1, "inv2", "overdue", "15"),
            invoice("org2", 0, "inv1", "draft", "99")))
        // The invoice paid in full comes back in the next sync at its new place in the list.
        resolver.applyBatch(authority, arrayListOf(invoice("org1", 2, "inv1", "paid", "0")))

        // org1 keeps two rows: inv2 at offset 1, then inv1 moved to offset 2 with its new values
        // and no older inv1 row left; org2's inv1 is untouched.
        assertEquals(listOf(listOf("inv2", "overdue", "15"), listOf("inv1", "paid", "0")),
            list(RetailContract.Invoice.contentUri, "org1", "transaction_id", "status", "balance"))
        assertEquals(listOf(listOf("inv1", "draft", "99")),
            list(RetailContract.Invoice.contentUri, "org2", "transaction_id", "status", "balance"))
    }

    @Test
    fun eachDocumentKindsPageLandsInItsOwnList() {
        val kinds = listOf(RetailContract.Invoice.contentUri, RetailContract.Estimates.contentUri,
            RetailContract.SalesOrder.contentUri, RetailContract.CreditNote.contentUri,
            RetailContract.RetainerInvoice.contentUri, RetailContract.RaltaTra.contentUri)
        // One mixed batch goes to the single authority; each kind's row stores its own URI's last
        // path segment as transaction_id, while the payment row uses payment_id.
        resolver.applyBatch(authority, ArrayList(kinds.map { row(it, "org1", 0, "transaction_id" to it.lastPathSegment!!) } +
            row(RetailContract.PaymentReceived.contentUri, "org1", 0, "payment_id" to "pay1")))

        kinds.forEach { assertEquals(listOf(listOf(it.lastPathSegment)), list(it, "org1", "transaction_id")) }
        assertEquals(listOf(listOf("pay1")), list(RetailContract.PaymentReceived.contentUri, "org1", "payment_id"))
    }

    @Test
    fun aPageWithAFailingRowStoresNoneOfIt() {
        resolver.applyBatch(authority, arrayListOf(invoice("org1", 0, "inv1", "sent", "40")))

        assertThrows(UnsupportedOperationException::class.java) {
            // The third operation targets a path the provider does not know; the exception rolls
            // back the two invoice rows before it, so inv1 keeps sent and 40 and inv2 is never
            // stored.
            resolver.applyBatch(authority, arrayListOf(invoice("org1", 0, "inv1", "paid", "0"),
                invoice("org1", 1, "inv2", "sent", "10"),
                row(Uri.parse("content://$authority/no_such_list"), "org1", 2)))
        }
        assertEquals(listOf(listOf("inv1", "sent", "40")),
            list(RetailContract.Invoice.contentUri, "org1", "transaction_id", "status", "balance"))
    }
}
