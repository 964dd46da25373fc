package com.zoho.erp.retail.start

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import item.ui.screen.RetailItemListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The item catalogue at the sale, through the start, on the items the offline prefetch stores: a
 * search by name lists its matches in name order; Add on the batch-tracked one opens its batches, and the batch
 * picked with a quantity of 2 makes the line; an item's code and then a serial number typed in the search add the
 * item and the serial-tracked item with that serial; in the cart a line's editor refuses an empty quantity and takes 3. The sale's lines hold the picked
 * serial and batch and the edited quantity. (The device is made tall enough for the list's five rows.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ItemCatalogueJobTest {
    @Test
    fun searchesPicksBatchAndSerialAndEditsALine() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        fun search(text: String) {
            app.run("type:search_text=$text")
            app.current.findViewById<EditText>(app.id("search_text")).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        fun names() = app.screen().filter { it.startsWith("RobotoMediumTextView: ") }.map { it.substringAfter(": ").trim('"') }
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun dialogViews() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { views(it) }.orEmpty()
        app.openTheSale()
        assertTrue(app.settleUntil(8_000) { app.screen().any { it.contains("\"Ceramic Mug\"") } })
        fun frags(fm: FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + frags(it.childFragmentManager) }
        val sale = frags((app.current as FragmentActivity).supportFragmentManager).filterIsInstance<RetailItemListFragment>().first().viewModel

        // By name: "Co" starts a word of two items, listed by name.
        search("Co")
        assertTrue("by name; screen:\n" + app.screen().joinToString("\n"),
            app.settleUntil(5_000) { names() == listOf("Burr Coffee Grinder", "Cold Brew Concentrate 500ml") })

        // Add on the batch-tracked item lists its batches; the second is picked and raised to 2.
        app.clickUp(app.row("Cold Brew Concentrate 500ml").findViewById(app.id("add_btn")))
        assertTrue(app.settleUntil(5_000) { dialogViews().any { it is TextView && it.text.toString() == "CB-2612-B" } })
        val batch = dialogViews().first { it is TextView && it.text.toString() == "CB-2612-B" }
        app.clickUp(batch)
        app.settle(500)
        generateSequence(batch) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(app.id("increase_button")).performClick()
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("#total_quantity: \"Total quantity: 2\"") } })
        app.run("click:save_button")
        assertTrue(app.settleUntil(3_000) { app.screen().any { it.contains("#cart_item_quantity: \"1\"") } })

        // The mug by its code; then a serial number: its item goes into the sale with that serial.
        search("MUG-WHT")
        assertTrue(app.settleUntil(5_000) { app.screen().any { it.contains("#cart_item_quantity: \"2\"") } })
        search("GRD-24-0002")
        assertTrue(app.settleUntil(5_000) { app.screen().any { it.contains("#cart_item_quantity: \"3\"") } })

        // The cart: the mug's line editor refuses an empty quantity and takes 3.
        app.run("click:view_cart")
        app.settle(1500)
        views(app.current.window.decorView).first { v -> v.id == app.id("item_details") && views(v).any { it is TextView && it.text.toString() == "Ceramic Mug" } }.performClick()
        assertTrue(app.settleUntil(3_000) { app.screen().any { it.contains("#line_item_name: \"Ceramic Mug\"") } })
        app.run("type:quantity_input=")
        app.run("click:done")
        app.settle(500)
        assertEquals("Quantity error message", dialogViews().filterIsInstance<EditText>().last { it.id == app.id("quantity_input") }.error?.toString())
        app.run("type:quantity_input=3")
        app.run("click:done")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("#checkout_button: \"Charge: \$151.20\"") } })

        val lines = sale.getLineItems().associateBy { it.name }
        assertEquals(listOf("Cold Brew Concentrate 500ml", "Ceramic Mug", "Burr Coffee Grinder"), sale.getLineItems().map { it.name })
        assertEquals(3.0, lines.getValue("Ceramic Mug").quantity!!, 0.0)
        assertEquals(27.0, lines.getValue("Ceramic Mug").item_total!!, 0.001)
        assertEquals(listOf("GRD-24-0002"), lines.getValue("Burr Coffee Grinder").selectedSerialNumbers)
        assertEquals(1.0, lines.getValue("Burr Coffee Grinder").quantity!!, 0.0)
        val cold = lines.getValue("Cold Brew Concentrate 500ml")
        assertEquals(listOf("CB-2612-B" to 2.0), cold.batches!!.map { it.batch_number to it.out_quantity })
        assertEquals(2.0, cold.quantity!!, 0.0)
        assertEquals(24.0, cold.item_total!!, 0.001)
    }
}
