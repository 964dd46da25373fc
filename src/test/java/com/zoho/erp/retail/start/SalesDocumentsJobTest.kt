package com.zoho.erp.retail.start

import android.content.Intent
import android.view.inputmethod.EditorInfo
import app.databinding.LineItemBinding2
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import org.junit.Assert.assertEquals
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other sales documents' forms, which the retail start doesn't route to: after signing in,
 * CreateTransactionActivity is started as the list's add starts it (an explicit intent with the entity) for a credit
 * note, a retainer invoice and a delivery challan, whose forms load their edit pages from the stand-in server and show
 * the document's next number, and an estimate and a sales order, which open on the invoice's form (its save menu shows
 * once their edit page is loaded); then a credit note, a delivery challan, a retainer invoice and a sales receipt
 * (entity "sales_receipt", as its module's callers name it) are created for a
 * customer with a line from the line item editor and saved on the stand-in server, and the credit note and the challan
 * opened again as their details' edit opens them, a line's quantity changed and saved under their numbers.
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

        // A credit note, a delivery challan, a retainer invoice and a sales receipt created by intent: a customer searched and picked, a
        // line of 2 x 24.50 with its item's 8 % tax from the line item editor, saved from the form's menu (the credit note
        // as a draft) on the stand-in server; the credit note and the challan then edited (their id key given).
        for ((entity, path, action, idKey) in listOf(listOf("credit_notes", "creditnotes", 6, "creditnote_id"),
                listOf("delivery_challan", "deliverychallans", 0, "raltatra_id"), listOf("retainer_invoices", "retainerinvoices", 0, null),
                listOf("sales_receipt", "salesreceipts", 0, null))) {
            entity as String; path as String; action as Int
            val count = stubGet(path).split("\"customer_id\"").size
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", entity))
            assertTrue(entity, app.settleUntil(10_000) { salesformDocForm(app)?.contactHandler != null && app.current.findViewById<Toolbar>(app.id("toolbar")).menu.findItem(action) != null })
            val form = salesformDocForm(app)!!
            val search = form.contactHandler!!.mAutoComplete
            search.requestFocus()
            search.setText("Ravi")
            assertTrue("$entity: customers", app.settleUntil(5_000) { (search.adapter?.count ?: 0) > 0 })
            search.onItemClickListener.onItemClick(ListView(app.current).apply { adapter = search.adapter }, null, 0, 0)
            assertTrue("$entity: customer", app.settleUntil(5_000) { form.presenter.transactionDetails?.contact_name == "Ravi Kumar" })
            form.viewHelper!!.addLineItem.performClick()
            assertTrue(app.settleUntil(5_000) { form.parentFragmentManager.fragments.any { it is AddLineItemFragment && it.isResumed } })
            val editor = form.parentFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().last()
            val item = editor.itemSearchHandler!!.mAutoComplete
            item.requestFocus()
            item.setText("Espresso")
            assertTrue("$entity: items", app.settleUntil(5_000) { (item.adapter?.count ?: 0) > 0 })
            item.onItemClickListener.onItemClick(ListView(app.current).apply { adapter = item.adapter }, null, 0, 0)
            assertTrue(app.settleUntil(5_000) { editor.binding!!.rateEdittext.text.isNotEmpty() })
            editor.binding!!.quantityEdittext.setText("2")
            editor.binding!!.saveLineItem.performClick()
            assertTrue("$entity: line", app.settleUntil(5_000) { form.presenter.transactionDetails?.line_items?.size == 1 && !editor.isAdded })
            app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(action, 0)
            assertTrue("$entity saved; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(10_000) { stubGet(path).split("\"customer_id\"").size == count + 1 })
            val saved = JsonParser.parseString(stubGet(path)).asJsonObject.entrySet().first { it.value.isJsonArray }.value.asJsonArray.last().asJsonObject
            assertEquals(saved.toString(), 52.92, saved.get("total").asDouble, 0.001)
            app.current.finish()
            app.settle(500)
            if (idKey == null) continue

            // Opened again as its details' edit opens it (the entity and its entity_id): the line's quantity changed in
            // its row, the document saved again under its number, no new one made.
            val sid = saved.get(idKey as String).asString
            app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", entity).putExtra("entity_id", sid))
            assertTrue("$entity: edit form", app.settleUntil(10_000) { salesformDocForm(app)?.presenter?.editMode == true
                && salesformDocForm(app)?.viewHelper?.lineItemsLayout?.childCount == 1 && app.current.findViewById<Toolbar>(app.id("toolbar")).menu.size() > 0 })
            val edit = salesformDocForm(app)!!
            val row = LineItemBinding2.bind(edit.viewHelper!!.lineItemsLayout.getChildAt(0))
            row.quantityEdittext.setText("3")
            row.quantityEdittext.onEditorAction(EditorInfo.IME_ACTION_DONE)
            app.settle(300)
            // Its save, the menu's first item.
            val menu = app.current.findViewById<Toolbar>(app.id("toolbar")).menu
            menu.performIdentifierAction(menu.getItem(0).itemId, 0)
            assertTrue("$entity edited; screen:\n" + app.screen().joinToString("\n"), app.settleUntil(10_000) {
                JsonParser.parseString(stubGet("$path/$sid")).asJsonObject.entrySet().first { it.value.isJsonObject }.value.asJsonObject.get("total").asDouble == 79.38
            })
            val edited = JsonParser.parseString(stubGet("$path/$sid")).asJsonObject.entrySet().first { it.value.isJsonObject }.value.asJsonObject
            assertEquals(3.0, edited.getAsJsonArray("line_items")[0].asJsonObject.get("quantity").asDouble, 0.0)
            assertEquals("$entity: edited, not created", count + 1, stubGet(path).split("\"customer_id\"").size)
            app.current.finish()
            app.settle(500)
        }
    }

    private fun salesformDocForm(app: AppDriver): BaseTransactionsFragment? =
        (app.current as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<BaseTransactionsFragment>()?.singleOrNull()
}
