package com.zoho.erp.retail.start

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocumentDetailsJobTest {
    @Test
    fun explore() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })
        val ret = JsonParser.parseString(stubPost("retainerinvoices", """{"customer_id": "4600000000000502", "line_items": [
            {"description": "Advance for catering", "rate": 40}, {"description": "Advance for decoration", "rate": 15}]}""")).asJsonObject
        println("RET " + ret)
        val rid = ret.getAsJsonObject("retainerinvoice").get("retainerinvoice_id").asString
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "retainer_invoices").putExtra("entity_id", rid))
        app.settle(5000)
        app.show("RETAINER")
        println("MENU " + app.salesdetailsMenuItems())
        app.salesdetailsMenu("mark_as_sent")
        app.settle(3000)
        app.show("AFTER SENT")
        println("SERVER " + stubGet("retainerinvoices/$rid"))
        app.salesdetailsMenu("void_transaction")
        app.settle(1000)
        app.show("VOID DIALOG")
        val cn = JsonParser.parseString(stubPost("creditnotes", """{"customer_id": "4600000000000502", "line_items": [
            {"item_id": "4600000000000402", "quantity": 2}, {"item_id": "4600000000000403", "quantity": 1}]}""")).asJsonObject
        val id = cn.getAsJsonObject("creditnote").get("creditnote_id").asString
        app.current.startActivity(Intent(app.current, DetailsActivity::class.java).putExtra("entity", "credit_notes").putExtra("entity_id", id))
        app.settle(5000)
        app.show("CREDIT NOTE")
        println("MENU " + app.salesdetailsMenuItems())
        app.salesdetailsMenu("email")
        app.settle(4000)
        app.show("EMAIL")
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

/** The visible items of the screen's toolbar menus, by id name. */
internal fun AppDriver.salesdetailsMenuItems(): List<String> = salesdetailsToolbars().flatMap { tb ->
    (0 until tb.menu.size()).map { tb.menu.getItem(it) }.filter { it.isVisible }
        .map { runCatching { current.resources.getResourceEntryName(it.itemId) }.getOrDefault(it.itemId.toString()) + "=" + it.title }
}

/** Taps the toolbar menu item [name] (an id name) as the user would pick it from the menu. */
internal fun AppDriver.salesdetailsMenu(name: String) {
    val itemId = id(name)
    val tb = salesdetailsToolbars().firstOrNull { it.menu.findItem(itemId)?.isVisible == true }
    assertTrue("menu item $name offered: ${salesdetailsMenuItems()}", tb != null)
    tb!!.menu.performIdentifierAction(itemId, 0)
}
