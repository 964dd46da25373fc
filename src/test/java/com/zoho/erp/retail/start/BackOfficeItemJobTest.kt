package com.zoho.erp.retail.start

import android.content.Intent
import android.view.View
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Back-office items (issue 26 job 2), started as the host starts them after signing in: the item form
 * (CreateTransactionActivity, entity "items", as ListFragment's new-record button opens it) inflates its form and
 * stays open with the organization's edit page loaded; an item's details (DetailsActivity, entity "items" and the
 * item's id, as the list opens them) show the item, for two of the seed's items.
 */
@RunWith(RobolectricTestRunner::class)
class BackOfficeItemJobTest {
    @Test
    fun itemFormAndDetails() = withSeed({ }) { app ->
        app.contactsSignIn()
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "items"))
        app.settle(3000)
        assertTrue("the item form stays open", app.current is CreateTransactionActivity)
        val form = app.current.findViewById<View>(app.id("basic_details"))
        assertTrue("the item form's fields", form != null)
        app.run("back")
        app.settle(1000)

        for ((id, name) in listOf("4600000000000402" to "Ceramic Mug", "4600000000000401" to "Espresso Beans 1kg")) {
            app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "items").putExtra("entity_id", id))
            val shown = app.settleUntil(8_000) { app.current is DetailsActivity && app.screen().any { it.contains("#item_name: \"$name\"") } }
            assertTrue("the details of $name; screen:\n" + app.screen().joinToString("\n"), shown)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Transactions\"") })
            app.run("back")
            app.settle(1000)
        }
    }
}
