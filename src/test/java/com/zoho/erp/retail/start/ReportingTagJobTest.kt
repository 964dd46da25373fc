package com.zoho.erp.retail.start

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Reporting tags on a sales document: an organization that shows tags (the meta's can_show_tags) with
 * advanced tags (the feature advanced_reporting_tag_enabled) gets its tags with the organization meta
 * (reporting_tags_meta, request 465); after signing in, the invoice form (CreateTransactionActivity, entity invoices,
 * as the sales list's add starts it) shows the entity-level tags in its tag row (TelriFenHandler), each an option
 * search (autocomplete/telrifen/<tag_id>/options); a save with a mandatory tag left empty is refused with the handler's
 * alert; the options picked there are saved with the invoice. The line editor shows the item-level tags (the tag
 * groups' item_level rows) the same way, refuses a line with a mandatory one empty and saves the picked one on the line.
 */
@RunWith(RobolectricTestRunner::class)
class ReportingTagJobTest {
    @Test
    fun invoiceIsSavedWithTheTagOptionPickedInTheForm() = withSeed({ seed ->
        val org = seed.getAsJsonArray("organizations")[0].asJsonObject
        org.getAsJsonObject("settings").add("reporting_tags", JsonParser.parseString(ExpenseJobTest.TAGS).asJsonArray
            .apply { this[1].asJsonObject.addProperty("is_mandatory", true) }
            .apply { add(JsonParser.parseString(LINE_TAG)) })
        org.getAsJsonObject("organization").getAsJsonArray("features").apply { add("invoice"); add("advanced_reporting_tag_enabled") }
        org.getAsJsonObject("organization").addProperty("can_show_tags", true)
        org.getAsJsonObject("permission").add("invoice", JsonParser.parseString("""{"can_view": true, "can_create": true, "can_edit": true}"""))
        mapFirstRegister(seed)
    }) { app ->
        app.start()
        app.signInAndPrefetch()
        // The app opened again from the launcher: its settings request now names the feature-dependent metas.
        app.current.startActivity(Intent(app.current, com.zoho.invoice.launcher.MainActivity::class.java))
        app.settle(3000)
        app.current.startActivity(Intent(app.current, CreateTransactionActivity::class.java).putExtra("entity", "invoices"))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#transaction_number: [INV-") } })
        val form = (app.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BaseTransactionsFragment>().single()

        // The tag row: the organization's two tags, each an option search.
        assertTrue("the tag row; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(5_000) { form.reportingTagHandler?.autoCompletes?.size == 2 })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Region\"") } && app.screen().any { it.contains("\"Channel") })

        // A customer and a line, which the form needs to save.
        tagsPick(app, form.contactHandler!!.mAutoComplete, "Ravi")
        assertTrue(app.settleUntil(5_000) { form.presenter.transactionDetails?.contact_name == "Ravi Kumar" })
        app.run("click:add_line_item")
        assertTrue(app.settleUntil(5_000) { form.parentFragmentManager.fragments.any { it is AddLineItemFragment && it.isResumed } })
        val editor = form.parentFragmentManager.fragments.filterIsInstance<AddLineItemFragment>().last()
        tagsPick(app, editor.itemSearchHandler!!.mAutoComplete, "Espresso")
        assertTrue(app.settleUntil(5_000) { editor.binding!!.rateEdittext.text.isNotEmpty() })
        // The line's tag row holds the item-level tag (Shelf, mandatory): the line is refused without it, then kept with it.
        assertTrue(app.settleUntil(5_000) { editor.reportingTagHandler?.autoCompletes?.keys == setOf("4600000000007003") })
        editor.binding!!.saveLineItem.performClick()
        app.settle(500)
        assertEquals(app.current.getString(R.string.zb_reporting_tag_not_filled_alert, "Shelf"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        assertTrue(editor.isAdded)
        tagsPick(app, editor.reportingTagHandler!!.autoCompletes["4600000000007003"]!!.mAutoComplete, "Back")
        editor.binding!!.saveLineItem.performClick()
        assertTrue(app.settleUntil(5_000) { form.presenter.transactionDetails?.line_items?.size == 1 && !editor.isAdded })

        // "North" searched and picked for Region.
        val region = form.reportingTagHandler!!.autoCompletes["4600000000007001"]!!
        tagsPick(app, region.mAutoComplete, "Nor")
        assertEquals("North", region.text)

        val before = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices").map { it.asJsonObject.get("invoice_id").asString }
        // Channel, mandatory, left empty: the save is refused with the handler's alert, nothing is saved.
        app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(0, 0)
        app.settle(1000)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.current.getString(R.string.zb_reporting_tag_not_filled_alert, "Channel"), shadowOf(alert).message.toString())
        alert.dismiss()
        assertEquals(before.size, JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices").size())
        tagsPick(app, form.reportingTagHandler!!.autoCompletes["4600000000007002"]!!.mAutoComplete, "Walk")

        app.current.findViewById<Toolbar>(app.id("toolbar")).menu.performIdentifierAction(0, 0)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current !is CreateTransactionActivity })
        val saved = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
            .map { it.asJsonObject }.single { it.get("invoice_id").asString !in before }
        val kept = JsonParser.parseString(stubGet("invoices/" + saved.get("invoice_id").asString)).asJsonObject.getAsJsonObject("invoice")
        val tags = kept.getAsJsonArray("tags").map { it.asJsonObject }
        assertEquals(kept.toString(), "4600000000007012", tags.single { it.get("tag_id").asString == "4600000000007001" }.get("tag_option_id").asString)
        assertEquals(kept.toString(), "4600000000007021", tags.single { it.get("tag_id").asString == "4600000000007002" }.get("tag_option_id").asString)
        val lineTag = kept.getAsJsonArray("line_items")[0].asJsonObject.getAsJsonArray("tags").single().asJsonObject
        assertEquals(kept.toString(), "4600000000007003" to "4600000000007032", lineTag.get("tag_id").asString to lineTag.get("tag_option_id").asString)
    }

    companion object {
        /** A tag the organization puts on the line items (item level), which a line must have. */
        const val LINE_TAG = """{"tag_id": "4600000000007003", "tag_name": "Shelf", "level": "item_level", "is_active": true, "is_mandatory": true,
 "tag_options": [{"tag_option_id": "4600000000007031", "tag_option_name": "Front", "is_active": true},
  {"tag_option_id": "4600000000007032", "tag_option_name": "Back", "is_active": true}]}"""
    }

    /** Types [search] into an autocomplete field and picks its first suggestion. */
    private fun tagsPick(app: AppDriver, field: android.widget.AutoCompleteTextView, search: String) {
        field.requestFocus()
        field.setText(search)
        assertTrue("suggestions for $search", app.settleUntil(5_000) { (field.adapter?.count ?: 0) > 0 })
        field.onItemClickListener.onItemClick(android.widget.ListView(app.current).apply { adapter = field.adapter }, null, 0, 0)
        app.settle(500)
    }
}
