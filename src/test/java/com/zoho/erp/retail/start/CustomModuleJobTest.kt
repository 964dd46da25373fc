package com.zoho.erp.retail.start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The custom module job through the program's start: after sign-in the home lists the seed's
 * custom module "Tokens" (stubs/server/seed.json); picking it opens the module's record list (the custom module
 * navigation, whose typed routes need the serialization plugin's serializers) on the module, with the filter bar
 * built from the custom views the stand-in server stores for it and the stored record (token 1, made by the user);
 * the record's details show its fields, and their title bar's back button leads back to the list; the new-record form labels them (a mandatory table of the module's layout
 * named by its label with the asterisk); a new record saved from the form without
 * its mandatory Date is refused by the server (the user told why), and with the date picked and a contact picked in
 * a lookup field's table sheet (its search field, whose name the keyboard's search keeps, the field's column, the contacts as rows) is stored with both, the form giving
 * way to the list, which shows the new record; a record the server gained since shows once the list is pulled down
 * to refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CustomModuleJobTest {
    @Test
    fun tokensOpensTheCustomModuleRecordList() = withSeed({ seed ->
        // The module's form laid out as a section of its fields and a mandatory table (a table field of its own).
        val module = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("custom_modules")[0].asJsonObject
        module.getAsJsonArray("fields").add(
            JsonParser.parseString("""{"api_name": "cf_guest", "field_id": "4600000000001017", "customfield_id": "4600000000001017", "label": "Guest", "data_type": "external_lookup", "external_module_name": "autocomplete/contact"}""")
        )
        module.getAsJsonArray("fields").add(
            JsonParser.parseString("""{"api_name": "cf_guests", "field_id": "4600000000001016", "customfield_id": "4600000000001016", "label": "Guests", "data_type": "table"}""")
        )
        module.add("layout", JsonParser.parseString("""{"items": [
            {"type": "section", "label": "Token", "is_header_visible": false, "fields": [{"field_key": "cf_token_number"}, {"field_key": "cf_date"},
                {"field_key": "cf_customer_name"}, {"field_key": "cf_party_size"}, {"field_key": "cf_guest"}]},
            {"type": "table", "label": "Guests", "is_mandatory": true, "fields": [{"field_key": "cf_guests"}]}]}"""))
        // The token button's function takes a parameter, kept with the organization's custom buttons.
        seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonObject("settings").getAsJsonObject("custom_buttons").getAsJsonArray("custom_modules")[0]
            .asJsonObject.add("function_details", JsonParser.parseString("""{"function_param": [{"param_name": "token", "param_order": 1}]}"""))
    }) { app ->
        app.start()
        run {
            app.run("click:login")
            val home = app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } }
            assertTrue("the home lists the custom module:\n" + app.screen().joinToString("\n"), home)
            val params = app.settleUntil(10_000) {
                database.DatabaseAccessor(app.current).getObjectArrayFromDB("customButtonFunctionParams", entityID = "4600000000001411")?.size == 1
            }
            assertTrue("the token button's function parameter is stored", params)

            app.run("click:Tokens")
            val list = app.settleUntil(10_000) {
                app.screen().any { it == "(compose): \"cm_tokens\"" } && app.screen().any { it == "(compose): \": All\"" } &&
                    app.screen().joinToString("\n").contains("(compose): \"1\"\n(compose): \"Asha Menon\"")
            }
            assertTrue("the record list of cm_tokens with its custom views and its record:\n" + app.screen().joinToString("\n"), list)

            // The record's details: the module's field labels with the record's stored values.
            app.run("click:Asha Menon")
            val details = app.settleUntil(10_000) {
                app.screen().joinToString("\n").let { s ->
                    s.contains("(compose): \"Customer Name\"\n(compose): \"Ravi Kumar\"") && s.contains("(compose): \"Party Size\"\n(compose): \"2\"")
                }
            }
            assertTrue("the record's fields:\n" + app.screen().joinToString("\n"), details)
            assertTrue(app.screen().joinToString("\n").contains("(compose): \"Token Number\"\n(compose): \"1\""))

            // The details' title bar (CustomModuleTopBarContent) leads back to the list by its back button.
            // The new-record form labels its fields (the module's labels the server sends as display_label).
            app.run("click:Custom module back")
            app.settleUntil(5_000) { app.screen().any { it == "(compose): \"Custom module new record\"" } }
            app.run("click:Custom module new record")
            val form = app.settleUntil(10_000) { app.screen().any { it.contains("\"Customer Name\"") } }
            assertTrue("the form's labels:\n" + app.screen().joinToString("\n"), form)
            assertTrue(app.screen().joinToString("\n"), listOf("Token Number", "Date", "Party Size").all { l -> app.screen().any { it == "(compose): \"$l\"" } })
            // The table's name line, starred as the layout makes the table mandatory.
            assertTrue(app.screen().joinToString("\n"), app.screen().joinToString("\n").contains("(compose): \"Guests\"\n(compose): \"*\""))
            // Under it the table's "New row" item (the first commit's), which opens the table's row form.
            assertTrue(app.screen().joinToString("\n"), app.screen().joinToString("\n").contains("(compose): \"*\"\n(compose): \"Add line item\"\n(compose): \"New row\""))
            app.run("click:New row")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
                app.screen().none { it.contains("\"Customer Name\"") } && app.screen().any { it == "(compose): \"Cancel\"" }
            })
            app.run("back")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"Customer Name\"") } })

            // A new record from the form: Date, which the module makes mandatory, left empty is refused by the server and
            // the user told, nothing stored; with the date picked (the picker offers today) the record is created and the form
            // gives way to the module's list.
            app.typeAfter("Customer Name", "Meera Iyer")
            app.typeAfter("Party Size", "4")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it == "(compose) field: \"4\"" } })
            app.run("click:Save")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it == "toast: \"Date cannot be empty.\"" } })
            assertEquals(1, records().size())
            // The picker's Cancel (DatePickerButtonLambda) closes it with no date picked.
            app.run("click:Date")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"OK\"") } })
            app.run("click:Cancel")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) {
                app.screen().none { it.contains("\"OK\"") } && app.screen().count { it == "(compose): \"Date\"" } == 2
            })
            app.run("click:Date")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("\"OK\"") } })
            // Picked on a device set to Arabic, whose digits are not the stored form's.
            val locale = java.util.Locale.getDefault()
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
            try { app.run("click:OK") } finally { java.util.Locale.setDefault(locale) }
            // The picker closed, the field shows the date in place of its placeholder.
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().count { it == "(compose): \"Date\"" } == 1 })
            // A lookup field's table sheet (LookupEntityComposableLambda kind 0): its search field, the table's column (the
            // field's label) and the rows the stand-in's contacts; the contact picked is the field's value once the sheet closes.
            app.tapAfter("Guest")
            assertTrue(app.sheetTexts().toString(), app.pumpUntil { "Ravi Kumar" in app.sheetTexts() })
            assertTrue(app.sheetTexts().toString(), app.sheetTexts().containsAll(listOf("Search", "Guest")))
            // A name typed in its search field and the keyboard's search pressed: the name stays, its contact listed.
            app.sheetNodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ravi"))
            assertTrue(app.pumpUntil { app.searchText() == "Ravi" })
            app.sheetNodes().first { SemanticsActions.OnImeAction in it.config }.config[SemanticsActions.OnImeAction].action!!.invoke()
            val pressed = SystemClock.uptimeMillis()
            app.pumpUntil { SystemClock.uptimeMillis() > pressed + 1_000 }
            assertTrue(app.sheetTexts().toString(), app.pumpUntil { "Ravi Kumar" in app.sheetTexts() } && app.searchText() == "Ravi")
            app.clickInSheet("Ravi Kumar")
            org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
            assertTrue(app.sheetTexts().toString(), app.pumpUntil { app.sheetTexts().isEmpty() })
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it == "(compose): \"Ravi Kumar\"" } })
            app.run("click:Save")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { records().size() == 2 })
            val made = records().map { it.asJsonObject }.first { it.get("cf_customer_name")?.asString == "Meera Iyer" }
            assertEquals(made.toString(), "4", made.get("cf_party_size").asString)
            assertEquals(made.toString(), java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), made.get("cf_date").asString)
            assertEquals(made.toString(), "2", made.get("cf_token_number").asString)
            assertEquals(made.toString(), contactId("Ravi Kumar"), made.get("cf_guest").asString)
            // The saved form gives way to the module's list, which shows the new record (token 2) beside the first.
            val listed = app.settleUntil(15_000) {
                app.screen().joinToString("\n").let { it.contains("(compose): \"2\"\n(compose): \"Asha Menon\"") && it.contains("(compose): \"1\"\n(compose): \"Asha Menon\"") }
            }
            assertTrue("the list with the new record:\n" + app.screen().joinToString("\n"), listed)
            // A record made elsewhere (on the server) shows once the user pulls the list down to refresh it.
            stubPost("cm_tokens", "{\"cf_customer_name\":\"Kiran Rao\",\"cf_date\":\"2026-01-05\",\"cf_party_size\":\"3\"}")
            assertEquals(3, records().size())
            app.pullDown("Asha Menon")
            val refreshed = app.settleUntil(15_000) { app.screen().joinToString("\n").contains("(compose): \"3\"\n(compose): \"Asha Menon\"") }
            assertTrue("the list refreshed with the server's new record:\n" + app.screen().joinToString("\n"), refreshed)
        }
    }

    /** The module's records on the stand-in server. */
    private fun records() = JsonParser.parseString(stubGet("cm_tokens")).asJsonObject.getAsJsonArray("module_records")

    /** The id of the stand-in's contact named [name]. */
    private fun contactId(name: String) = JsonParser.parseString(stubGet("contacts")).asJsonObject.getAsJsonArray("contacts")
        .map { it.asJsonObject }.first { it.get("contact_name").asString == name }.get("contact_id").asString

    /** The Compose nodes of the sheet over the form (a bottom sheet is a dialog window of its own); none while it is closed. */
    private fun AppDriver.sheetNodes(): List<SemanticsNode> {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        return views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }

    private fun AppDriver.sheetTexts(): List<String> = sheetNodes().mapNotNull { it.text() }

    /** The text in the sheet's search field. */
    private fun AppDriver.searchText() = sheetNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Taps the sheet's row that shows [text]. */
    private fun AppDriver.clickInSheet(text: String) {
        var node: SemanticsNode? = sheetNodes().last { it.text() == text }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Runs the main looper's tasks one at a time, laying the sheet out as a frame does, until [done] (at most about 15 s
     * of its clock): while a sheet shows, its frames follow one another without end, so the driver's settle, which idles
     * the looper, would not return.
     */
    private fun AppDriver.pumpUntil(done: () -> Boolean): Boolean {
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + 15_000
        while (!done() && android.os.SystemClock.uptimeMillis() < end) {
            repeat(20) { looper.runOneTask() }
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
                views(d.window!!.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            }
            Thread.sleep(5)
        }
        return done()
    }

    /** Taps the first clickable node after the label [label] (a lookup field's value box). */
    private fun AppDriver.tapAfter(label: String) {
        val nodes = nodes()
        nodes.drop(nodes.indexOfFirst { it.text() == label }).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose nodes of the screen, in the order they are laid out. */
    private fun AppDriver.nodes(): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        return views(current.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { tree(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Drags a finger down the list from the node [text] (the first of its kind): the user's pull to refresh. */
    private fun AppDriver.pullDown(text: String) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun tree(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { tree(it) }
        val (root, node) = views(current.window.decorView).filterIsInstance<ViewRootForTest>()
            .firstNotNullOf { r -> tree(r.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.text() == text }?.let { r to it } }
        val at = node.boundsInRoot.center
        val t0 = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float, step: Int) {
            val e = MotionEvent.obtain(t0, t0 + step * 16L, action, at.x, at.y + dy, 0)
            root.view.dispatchTouchEvent(e)
            e.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..25) send(MotionEvent.ACTION_MOVE, i * 30f, i)
        send(MotionEvent.ACTION_UP, 750f, 26)
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** Types [text] into the form's field after the label [label] (the driver's type:X takes the list's last field). */
    private fun AppDriver.typeAfter(label: String, text: String) {
        val nodes = nodes()
        nodes.drop(nodes.indexOfFirst { it.text() == label }).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
