package com.zoho.erp.retail.start

import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The custom module list's sort through the program's start: the module "Tokens" holds three
 * records (the seed's token 1 and two more); its list comes newest first, and the filter bar's sort button (the
 * module's sortable columns, which the stand-in server sends with the custom views) sorts it: a column picked sorts
 * by it ascending, picked again descending, the list following each order; its filter chip lists the custom views,
 * the one picked shown on the chip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CustomModuleSortJobTest {
    @Test
    fun theListSortsByAColumnDescending() = withSeed({ seed ->
        val module = seed.getAsJsonArray("organizations")[0].asJsonObject.getAsJsonArray("custom_modules")[0].asJsonObject
        val records = module.getAsJsonArray("records")
        records.add(JsonParser.parseString("""{"module_record_id": "4600000000001032", "cf_token_number": "2", "cf_date": "2026-12-14",
            "cf_customer_name": "Zara Khan", "cf_party_size": "3", "status": "active", "created_time": "2026-12-14T11:00:00-05:00"}"""))
        records.add(JsonParser.parseString("""{"module_record_id": "4600000000001033", "cf_token_number": "3", "cf_date": "2026-12-14",
            "cf_customer_name": "Anil Rao", "cf_party_size": "1", "status": "active", "created_time": "2026-12-14T12:00:00-05:00"}"""))
    }) { app ->
        app.start()
        app.run("click:login")
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
        app.run("click:Tokens")
        assertTrue("newest first:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) { app.tokens() == listOf("3", "2", "1") })

        // The button shows the server's order (descending); Customer Name picked sorts by it A to Z.
        app.run("click:Sort by descending")
        assertTrue("the sortable columns:\n" + app.popupTexts(), pumpUntil { "Created Time" in app.popupTexts() })
        assertTrue(app.popupTexts().toString(), "Party Size" !in app.popupTexts())
        app.clickInPopup("Customer Name")
        assertTrue("by customer, A to Z:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) { app.tokens() == listOf("3", "1", "2") })

        // Picked again, the chosen column turns round: Z to A.
        app.run("click:Sort by ascending")
        assertTrue(pumpUntil { "Customer Name" in app.popupTexts() })
        app.clickInPopup("Customer Name")
        assertTrue("by customer, Z to A:\n" + app.screen().joinToString("\n"), app.settleUntil(15_000) { app.tokens() == listOf("2", "1", "3") })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it == "(compose): \"Sort by descending\"" })

        // The bar's filter chip lists the module's custom views; the one picked shows on the chip.
        app.run("click:Filter")
        pumpUntil { "Active" in app.popupTexts() || shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == java.time.Duration.ZERO }
        assertTrue("the custom views:\n" + app.popupTexts(), "Active" in app.popupTexts())
        app.clickInPopup("Active")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it == "(compose): \": Active\"" } })
    }

    /** The token numbers of the list's rows, top to bottom (each row: the record's name, then its maker). */
    private fun AppDriver.tokens(): List<String> = screen().zipWithNext().filter { it.second == "(compose): \"Asha Menon\"" }
        .map { it.first.removePrefix("(compose): \"").removeSuffix("\"") }

    /** The Compose nodes of the pop-up windows (a drop-down menu is a window of its own, outside the screen's). */
    private fun AppDriver.popupNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return windows.filterIsInstance<View>().filter { it.javaClass.name.endsWith("PopupLayout") }.asSequence()
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
    }

    private fun AppDriver.popupTexts(): List<String> = popupNodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    /**
     * Runs the main looper's tasks one at a time until [done] (at most about 15 s of its clock): while a drop-down
     * menu shows, Robolectric's frames follow one another without end, so the driver's settle, which idles the
     * looper, would not return.
     */
    private fun pumpUntil(done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 15_000
        while (!done() && SystemClock.uptimeMillis() < end) looper.runOneTask()
        return done()
    }

    /** Taps the pop-up's row that shows [text]; the menu closes before the driver settles again. */
    private fun AppDriver.clickInPopup(text: String) {
        var node: SemanticsNode? = popupNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(popupTexts().toString(), pumpUntil { popupNodes().isEmpty() })
    }
}
