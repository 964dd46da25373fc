package com.zoho.erp.retail.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The document details screen (DetailsActivity -> DetailsFragment) as the host starts it, an explicit intent with
 * the entity and entity_id the lists pass, after signing in: a sent retainer invoice of two lines shows its
 * customer and offers its actions in the toolbar menu; a custom button's parameter sheet shows a timestamp the button
 * already holds (its date in the organization's format, its time); e-mail opens EmailTransactionActivity with the content the
 * stand-in server writes (the customer as recipient), and send stores the e-mail on the record; the header's download
 * icon saves the record's PDF from the stand-in server; void asks for the
 * reason and voids it on the server. Back on the e-mail screen asks before leaving. A delivery challan made open is
 * converted to an invoice from its details and is marked invoiced. The retainer invoice's "Comments and history" tab
 * lists its comment and its history (e-mailed, voided). A sales receipt's details show it, and it is voided from them; an invoice's balance is written off from its details.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentDetailsJobTest {
    @Test
    fun retainerInvoiceEmailedAndVoided() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val ret = JsonParser.parseString(stubPost("retainerinvoices", """{"customer_id": "4600000000000502", "line_items": [
            {"description": "Advance for catering", "rate": 40}, {"description": "Advance for decoration", "rate": 15}]}""")).asJsonObject
        val rid = ret.getAsJsonObject("retainerinvoice").get("retainerinvoice_id").asString
        stubPost("retainerinvoices/$rid/status/sent", "{}")

        // A comment on the record (the stand-in keeps it beside the record's history).
        stubPost("retainerinvoices/$rid/comments", """{"description": "Called the customer"}""")
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "retainer_invoices").putExtra("entity_id", rid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } })
        assertTrue(app.salesdetailsMenuItems().toString(), app.salesdetailsMenuItems().any { it.startsWith("void_transaction=") })

        // A custom button whose function asks for a timestamp it already holds (as the menu's custom button opens its
        // parameter sheet): the sheet shows the date in the organization's format and the time.
        val detailsFragment = (app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.zoho.invoice.modules.transactions.common.details.DetailsFragment>().single()
        detailsFragment.showCustomButtonDialog(com.zoho.invoice.model.organization.meta.CustomButton().apply {
            name = "Remind"
            functionDetails = com.zoho.invoice.model.organization.meta.FunctionDetails().apply {
                functionParam = arrayListOf(com.zoho.invoice.model.organization.meta.FunctionParamItem().apply {
                    paramName = "remind_at"; paramType = "timestamp"; paramValue = "2026-12-14 10:30:00"
                })
            }
        })
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
            app.screen().any { it.contains("#param_date: \"14 Dec 2026\"") } && app.screen().any { it.contains("#param_time: [10:30:00]") }
        })
        app.run("back")
        app.settle(500)

        // E-mail: the app first asks for the storage permission (granted), then e-mail opens the e-mail screen with
        // the server's content.
        app.salesdetailsMenu("email")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"READ_MEDIA_IMAGES\"") } })
        app.run("click:OK")
        app.settle(1000)
        app.salesdetailsMenu("email")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current is EmailTransactionActivity && app.screen().any { it.contains("RET-000001") } })
        // Back on the e-mail screen goes through its back-press callback (BaseActivity.registerBackPressCallback),
        // which asks before leaving; staying keeps the screen.
        app.run("back")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("\"Exit confirmation message\"") } })
        app.run("click:Stay")
        app.settle(500)
        assertTrue(app.current is EmailTransactionActivity)
        app.run("click:send_button")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current is DetailsActivity })
        val emailed = JsonParser.parseString(stubGet("retainerinvoices/$rid")).asJsonObject.getAsJsonObject("retainerinvoice")
        assertEquals("ravi.kumar@example.com", emailed.getAsJsonArray("emails")[0].asJsonObject.getAsJsonArray("to_mail_ids")[0].asString)

        // The PDF, from the header's download button: the stand-in server's PDF is saved and opened.
        val details = (app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.zoho.invoice.modules.transactions.common.details.DetailsFragment>().single()
        // The phone's shared storage is mounted (Robolectric's default has none).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        app.run("click:download_image")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            details.actionListener?.filePath?.let { java.io.File(it).isFile && java.io.File(it).readBytes().decodeToString().startsWith("%PDF") } == true
        })
        // Shared through the share sheet's WhatsApp screen (the result it hands back): the PDF is fetched as a file too.
        details.actionListener?.filePath = ""
        details.childFragmentManager.setFragmentResult("whatsapp_business_share_fs_key", android.os.Bundle())
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            details.actionListener?.filePath?.let { java.io.File(it).isFile && java.io.File(it).readBytes().decodeToString().startsWith("%PDF") } == true
        })

        // Void, with the reason asked for.
        app.salesdetailsMenu("void_transaction")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Reason for marking as void\"") } })
        app.run("type:Enter reason=Order cancelled")
        app.run("click:Proceed")
        app.settle(3000)
        val voided = JsonParser.parseString(stubGet("retainerinvoices/$rid")).asJsonObject.getAsJsonObject("retainerinvoice")
        assertEquals("void", voided.get("status").asString)
        assertEquals("Order cancelled", voided.get("void_reason").asString)

        // Opened again, its "Comments and history" tab (the comments page, ZBCommentsFragment's list, handed the
        // details' comments) holds the comment and what happened to the record (the e-mail, the void). Before, a record
        // with comments never finished opening: the page scrolled its list on every layout pass.
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "retainer_invoices").putExtra("entity_id", rid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } })
        app.current.findViewById<com.google.android.material.tabs.TabLayout>(app.id("tab_layout")).let { it.getTabAt(it.tabCount - 1)!!.select() }
        app.settle(500)
        val page = (app.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.zoho.invoice.modules.transactions.common.details.DetailsFragment>().single().childFragmentManager.fragments
            .filterIsInstance<com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment>().single()
        val listed = page.commentsFragment?.adapter?.comments.orEmpty().map { it.description.orEmpty() }
        assertTrue(listed.toString(), listed.any { it == "Called the customer" } && listed.any { it.contains("emailed to ravi.kumar@example.com") }
            && listed.any { it.contains("marked as void: Order cancelled") })
    }

    /**
     * A draft retainer invoice marked as sent from its details (the organization's retainer invoices go through no
     * approval, so the draft is not held back for it); an open credit note deleted from its details, asked first,
     * with no message of the attachment list in the way.
     */
    @Test
    fun draftMarkedAsSentAndCreditNoteDeleted() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val ret = JsonParser.parseString(stubPost("retainerinvoices", """{"customer_id": "4600000000000502", "line_items": [
            {"description": "Advance for catering", "rate": 40}, {"description": "Advance for decoration", "rate": 15}]}""")).asJsonObject
        val rid = ret.getAsJsonObject("retainerinvoice").get("retainerinvoice_id").asString

        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "retainer_invoices").putExtra("entity_id", rid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } })
        app.salesdetailsMenu("mark_as_sent")
        // The first action that may write a file asks for the storage permission (granted), as e-mail does.
        if (app.settleUntil(3_000) { app.screen().any { it.contains("\"READ_MEDIA_IMAGES\"") } }) {
            app.run("click:OK")
            app.settle(1000)
            app.salesdetailsMenu("mark_as_sent")
        }
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            JsonParser.parseString(stubGet("retainerinvoices/$rid")).asJsonObject.getAsJsonObject("retainerinvoice").get("status").asString == "sent"
        })
        app.run("back")
        app.settle(1000)

        val cn = JsonParser.parseString(stubPost("creditnotes", """{"customer_id": "4600000000000502", "line_items": [
            {"description": "Returned mug", "rate": 9}, {"description": "Returned wrapping", "rate": 3}]}""")).asJsonObject
        val cid = cn.getAsJsonObject("creditnote").get("creditnote_id").asString
        stubPost("creditnotes/$cid/status/open", "{}")
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "credit_notes").putExtra("entity_id", cid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } })
        app.settle(2000)
        app.salesdetailsMenu("delete")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Delete\"") } })
        app.run("click:Delete")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { !stubGet("creditnotes").contains(cid) })
        app.settle(1000)

        // A draft delivery challan converted to open, as its menu offers for a draft.
        val dc = JsonParser.parseString(stubPost("deliverychallans", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val did = dc.getAsJsonObject("raltatra").get("raltatra_id").asString
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "delivery_challan").putExtra("entity_id", did))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.salesdetailsMenuItems().any { it.startsWith("convert_to_open=") } })
        app.salesdetailsMenu("convert_to_open")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            JsonParser.parseString(stubGet("deliverychallans/$did")).asJsonObject.getAsJsonObject("raltatra").get("status").asString == "open"
        })

        // The challan converted to an invoice, as its menu offers: the invoice form opens with the challan's customer
        // and two lines, and its save makes the invoice on the stand-in server (2 x 9.00 taxed at 8 %, 1 x 3.00).
        val before = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices").map { it.asJsonObject.get("invoice_id").asString }
        assertTrue(app.salesdetailsMenuItems().toString(), app.settleUntil(10_000) { app.salesdetailsMenuItems().any { it.startsWith("convert_to_invoice=") } })
        app.salesdetailsMenu("convert_to_invoice")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            val form = (app.current as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment>()?.singleOrNull()
            form?.presenter?.transactionDetails?.contact_name == "Ravi Kumar" && form.presenter.transactionDetails?.line_items?.size == 2
                && app.salesdetailsMenuItems().isNotEmpty()
        })
        app.salesdetailsMenuById(0)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices").size() == before.size + 1
        })
        val made = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
            .map { it.asJsonObject }.single { it.get("invoice_id").asString !in before }
        assertEquals("4600000000000502", made.get("customer_id").asString)
        assertEquals(made.toString(), 22.44, made.get("total").asDouble, 0.001)
        // The invoice's lines name the challan's lines, so the challan is marked invoiced.
        val invoiced = JsonParser.parseString(stubGet("deliverychallans/$did")).asJsonObject.getAsJsonObject("raltatra")
        assertEquals(invoiced.toString(), "invoiced", invoiced.get("status").asString)
    }

    /**
     * An open credit note's credits applied to an invoice from its details: the apply screen lists the customer's
     * invoices, takes the amount, and its Save applies it (the invoice's balance lowered) and returns to the details.
     */
    @Test
    fun creditNoteAppliedToInvoice() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val inv = JsonParser.parseString(stubPost("invoices", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val iid = inv.getAsJsonObject("invoice").get("invoice_id").asString
        stubPost("invoices/$iid/status/sent", "{}")
        val balance = JsonParser.parseString(stubGet("invoices/$iid")).asJsonObject.getAsJsonObject("invoice").get("balance").asDouble
        val cn = JsonParser.parseString(stubPost("creditnotes", """{"customer_id": "4600000000000502", "line_items": [
            {"description": "Returned mug", "rate": 9}, {"description": "Returned wrapping", "rate": 3}]}""")).asJsonObject
        val cid = cn.getAsJsonObject("creditnote").get("creditnote_id").asString
        stubPost("creditnotes/$cid/status/open", "{}")

        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "credit_notes").putExtra("entity_id", cid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.salesdetailsMenuItems().any { it.startsWith("apply_to_invoice=") } })
        app.salesdetailsMenu("apply_to_invoice")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("\"INV-000001\"") } })
        app.current.findViewById<EditText>(app.id("amount_to_credit_transaction")).setText("5")
        app.settle(500)
        app.salesdetailsMenuById(1)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.current is DetailsActivity })
        val applied = JsonParser.parseString(stubGet("invoices/$iid")).asJsonObject.getAsJsonObject("invoice")
        assertEquals(balance - 5, applied.get("balance").asDouble, 0.001)

        // The rest of the invoice written off from its details, with a reason.
        // (The invoice's own details screen, InvoiceDetailsActivity; DetailsActivity shows an invoice as a sale.)
        app.current.startActivity(Intent(app.current, com.zoho.invoice.modules.transactions.common.details.InvoiceDetailsActivity::class.java)
            .putExtra("entity", "invoices").putExtra("entity_id", iid))
        assertTrue(app.salesdetailsMenuItems().toString(), app.settleUntil(10_000) { app.salesdetailsMenuItems().any { it.startsWith("write_off=") } })
        app.salesdetailsMenu("write_off")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#write_off_btn") } })
        app.run("type:write_off_reason_edittext=Small balance")
        app.run("click:write_off_btn")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            JsonParser.parseString(stubGet("invoices/$iid")).asJsonObject.getAsJsonObject("invoice").get("balance").asDouble == 0.0
        })

        // A sales receipt of two lines: its details show its customer and offer void, which voids it with the reason.
        val sr = JsonParser.parseString(stubPost("salesreceipts", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val sid = sr.getAsJsonObject("sales_receipt").get("sales_receipt_id").asString
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "sales_receipt").putExtra("entity_id", sid))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            app.screen().any { it.contains("#contact_name: \"Ravi Kumar\"") } && app.salesdetailsMenuItems().any { it.startsWith("void_transaction=") }
        })
        app.salesdetailsMenu("void_transaction")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Reason for marking as void\"") } })
        app.run("type:Enter reason=Customer returned the goods")
        app.run("click:Proceed")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
            JsonParser.parseString(stubGet("salesreceipts/$sid")).asJsonObject.getAsJsonObject("sales_receipt").get("status").asString == "void"
        })
    }
}

/** The toolbars of the screen shown (its window's views). */
internal fun AppDriver.salesdetailsToolbars(): List<Toolbar> {
    val out = ArrayList<Toolbar>()
    fun walk(v: View) {
        if (v is Toolbar && v.visibility == View.VISIBLE) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(current.window.decorView)
    return out
}

/** The visible items of the screen's toolbar menus, as "id name=title". */
internal fun AppDriver.salesdetailsMenuItems(): List<String> = salesdetailsToolbars().flatMap { tb ->
    (0 until tb.menu.size()).map { tb.menu.getItem(it) }.filter { it.isVisible }
        .map { runCatching { current.resources.getResourceEntryName(it.itemId) }.getOrDefault(it.itemId.toString()) + "=" + it.title }
}

/** Picks the toolbar menu item [name] (an id name) as the user would from the menu. */
internal fun AppDriver.salesdetailsMenu(name: String) = salesdetailsMenuById(id(name))

/** Picks the toolbar menu item with the id [itemId] (also a menu built in code, as 0 for Save). */
internal fun AppDriver.salesdetailsMenuById(itemId: Int) {
    val tb = salesdetailsToolbars().firstOrNull { it.menu.findItem(itemId)?.isVisible == true }
    assertTrue("menu item $itemId offered: ${salesdetailsMenuItems()}", tb != null)
    tb!!.menu.performIdentifierAction(itemId, 0)
}
