package com.zoho.erp.retail.start

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.list.FilterListFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.TransactionBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sales history's sort and filter, through the start: the organization meta's custom views
 * (the invoice list's status filters and sortable columns) are stored for the list's sheets; the sort sheet lists
 * the columns, and sorting by invoice number ascending puts the older sale first; the filter sheet lists the views,
 * and the draft view narrows the list to the draft.
 */
@RunWith(RobolectricTestRunner::class)
class SalesListSortFilterJobTest {
    @Test
    fun salesHistorySortedAndFiltered() {
        withSeed({ seed ->
            val org = seed.getAsJsonArray("organizations")[0].asJsonObject
            org.getAsJsonObject("settings").add("custom_modules_for_retail_mobile", JsonArray())
            org.getAsJsonObject("organization").getAsJsonArray("features").add("invoice")
            org.getAsJsonObject("permission").add("invoice", JsonParser.parseString("""{"can_view": true, "can_create": true, "can_edit": true}"""))
            val sales = JsonParser.parseString(SalesHistoryJobTest.SALES).asJsonArray
            sales.add(JsonParser.parseString("""{"invoice_id": "4600000000000903", "invoice_number": "INV-000003", "date": "2026-12-13",
                "date_formatted": "13 Dec 2026", "status": "draft", "status_formatted": "Draft", "sales_channel": "retail_pos",
                "customer_id": "4600000000000502", "customer_name": "Ravi Kumar", "created_time": "2026-12-13T08:00:00+0000",
                "currency_code": "USD", "line_items": [], "total": 5.0, "total_formatted": "${'$'}5.00", "balance": 5.0}"""))
            org.add("invoices", sales)
            mapFirstRegister(seed)
        }) { app ->
            app.start()
            app.run("click:login")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(30_000) { app.screen().any { it.contains("\"Scan using\"") } })
            app.run("click:Manual")
            app.run("click:Save")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"Sales history\"") } })
            app.run("click:Sales history")
            assertTrue(app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000003\"") } })
            // Newest first: INV-000002, INV-000001, INV-000003.
            assertEquals(listOf("INV-000002", "INV-000001", "INV-000003"), salesListOrder(app))
            val list = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()

            // The toolbar's sort opens the sheet, which lists the sortable columns; invoice number picked, then tapped
            // again for ascending.
            list.binding!!.toolbarLayout.toolbar.menu.performIdentifierAction(ListFragment.MENU_SORT, 0)
            assertTrue(app.settleUntil(3_000) { list.childFragmentManager.fragments.any { it is TransactionBottomSheet && it.isResumed } })
            val sort = list.childFragmentManager.fragments.filterIsInstance<TransactionBottomSheet>().single()
            assertEquals(listOf("Created time", "Date", "Invoice number", "Customer name", "Amount", "Balance due"), sort.sortOptions?.map { it.key })
            val byNumber = sort.sortOptions!!.indexOfFirst { it.value == "invoice_number" }
            sort.binding!!.sortItem.findViewById<View>(byNumber).performClick()
            sort.binding!!.sortItem.findViewById<View>(byNumber).performClick()
            sort.binding!!.closeSave.saveText.performClick()
            assertTrue("sorted; screen:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { salesListOrder(app) == listOf("INV-000001", "INV-000002", "INV-000003") })

            // The filter sheet lists the views; Draft narrows the list to the draft sale.
            app.run("click:payment_filter")
            assertTrue(app.settleUntil(3_000) { list.childFragmentManager.fragments.any { it is FilterListFragment && it.isResumed } })
            val sheet = list.childFragmentManager.fragments.filterIsInstance<FilterListFragment>().single()
            val titles = sheet.filters!!.filter { !it.is_header_label }.map { it.title }
            assertEquals(listOf("All", "Draft", "Sent", "Unpaid", "Partially paid", "Paid"), titles)
            sheet.binding.filterListLayout.findViewById<View>(sheet.filters!!.indexOfFirst { it.title == "Draft" }).performClick()
            assertTrue("filtered; screen:\n" + app.screen().joinToString("\n"),
                app.settleUntil(10_000) { salesListOrder(app) == listOf("INV-000003") })
        }
    }

    /** The invoice numbers the list shows, top to bottom. */
    private fun salesListOrder(app: AppDriver): List<String> =
        app.screen().flatMap { line -> Regex("\"(INV-\\d{6})\"").findAll(line).map { it.groupValues[1] }.toList() }.distinct()
}
