package com.zoho.erp.retail.start

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The invoice form from the sales history (issue 25 item 1), through the start: the retail home (its register mapped
 * in the seed, the plan's "invoice" feature and permission, as in SalesHistoryJobTest) opens "Sales history", whose
 * add opens the transaction form (CreateTransactionActivity, entity invoices) with the invoice's edit page from the
 * stand-in server (the list's payment filter first opens its filter sheet): the next number and the save menu; saving without a customer is refused on the customer field with
 * the form's own message; the customer row's search picks a customer, whose details the form then holds; the line
 * items' add row opens the line item editor.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceFormJobTest {
    @Test
    fun salesHistoryAddOpensTheInvoiceFormWhichRefusesASaveWithoutCustomer() {
        withSeed({ seed ->
            val org = seed.getAsJsonArray("organizations")[0].asJsonObject
            org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
            org.getAsJsonObject("organization").getAsJsonArray("features").add("invoice")
            org.getAsJsonObject("permission").add("invoice", JsonParser.parseString("""{"can_view": true, "can_create": true, "can_edit": true}"""))
            org.add("invoices", JsonParser.parseString(SalesHistoryJobTest.SALES))
            mapFirstRegister(seed)
        }) { app ->
            app.start()
            app.run("click:login")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(30_000) { app.screen().any { it.contains("\"Scan using\"") } })
            app.run("click:Manual")
            app.run("click:Save")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"Sales history\"") } })
            app.run("click:Sales history")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000002\"") } })

            // The list's payment filter opens its filter sheet (issue 25 item 2: the sheet's layout holds its header).
            app.run("click:payment_filter")
            val list = (app.current as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<com.zoho.invoice.modules.common.list.ListFragment>().single()
            assertTrue(app.settleUntil(3_000) { list.childFragmentManager.fragments.any { it is com.zoho.invoice.modules.common.list.FilterListFragment && it.isResumed } })
            app.run("back")
            app.settle(500)

            // The list's add opens the invoice form with the edit page's next number and the form's save menu.
            app.run("click:add_record")
            val opened = app.settleUntil(10_000) { app.screen().any { it.contains("#transaction_number: [INV-") } }
            assertTrue("the invoice form; screen:\n" + app.screen().joinToString("\n"), opened)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Save as draft\"") })

            // Saved without a customer: refused on the customer field, with the form's message.
            val form = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BaseTransactionsFragment>().single()
            app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(0, 0)
            app.settle(1000)
            assertEquals(app.current.getString(R.string.zohoinvoice_android_invoice_errormsg_customer), form.getDetailsLayout()?.contactField?.error?.toString())
            val stored = stubGet("invoices")
            assertEquals("nothing saved: $stored", 2, stored.split("\"invoice_number\"").size - 1)

            // The customer row's search finds the customer by name; the pick loads the customer onto the invoice.
            app.run("type:auto_title=Ravi")
            val search = form.contactHandler!!.mAutoComplete
            assertTrue("suggestions", app.settleUntil(5_000) { (search.adapter?.count ?: 0) > 0 })
            search.onItemClickListener.onItemClick(android.widget.ListView(app.current).apply { adapter = search.adapter }, null, 0, 0)
            assertTrue(app.settleUntil(5_000) { form.presenter.transactionDetails?.contact_name == "Ravi Kumar" })
            assertEquals("Ravi Kumar", form.getDetailsLayout()?.contactField?.text?.toString())

            // The line items' add row opens the line item editor over the form.
            app.run("click:add_line_item")
            assertTrue(app.settleUntil(5_000) { form.parentFragmentManager.fragments.any { it is com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment } })
        }
    }
}
