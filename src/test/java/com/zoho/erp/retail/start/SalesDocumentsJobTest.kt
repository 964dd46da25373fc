package com.zoho.erp.retail.start

import android.content.Intent
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other sales documents' forms (issue 25 items 3 and 6), which the retail start doesn't route to: after signing in,
 * CreateTransactionActivity is started as the list's add starts it (an explicit intent with the entity) for a credit
 * note, a retainer invoice and a delivery challan, whose forms load their edit pages from the stand-in server and show
 * the document's next number, and an estimate and a sales order, which open on the invoice's form (its save menu shows
 * once their edit page is loaded).
 */
@RunWith(RobolectricTestRunner::class)
class SalesDocumentsJobTest {
    @Test
    fun eachDocumentKindOpensItsFormWithItsNextNumber() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.signInAndPrefetch()
        for ((entity, shows) in listOf("credit_notes" to "#transaction_number: [CN-", "retainer_invoices" to "#transaction_number: [RET-",
            "delivery_challan" to "#transaction_number: [DC-", "estimates" to "\"Save as draft\"", "salesorder" to "\"Save as draft\"")) {
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", entity))
            val shown = app.settleUntil(10_000) { app.current is CreateTransactionActivity && app.screen().any { it.contains(shows) } }
            assertTrue("$entity: the form with its number; screen:\n" + app.screen().joinToString("\n"), shown)
            app.current.finish()
            app.settle(500)
        }
    }
}
