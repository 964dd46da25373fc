package com.zoho.erp.retail.start

import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The cart, through the start on the phone's cart screen (MobileCartActivity): a cart of two items
 * cleared on leaving it ("Clear cart") leaves the item list with no cart bar; two items again, the mug's quantity typed
 * in its cart row (3) changes the line and the total; the cart actions' coupon refuses a code the stand-in server
 * doesn't know and takes SAVE10 (10% off); the sale paid in cash is stored on the server with those quantities,
 * the coupon and the total shown. The seed is the start's own with its first register mapped to this device.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobTest {
    @Test
    fun theCartTakesQuantityAndCouponAndClears() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        fun shows(text: String) = app.screen().any { it.contains(text) }
        fun screen() = app.screen().joinToString("\n")
        app.openTheSale()

        // Leaving a cart that holds lines offers to clear it; cleared, the item list has no cart bar.
        twoItemsInTheCart(app)
        app.run("back")
        assertTrue(screen(), app.settleUntil(3_000) { shows("\"Clear cart\"") })
        // The dialog holds its title, its image and its two buttons: no number pickers.
        assertTrue(screen(), app.views(ShadowDialog.getLatestDialog().window!!.decorView).none { it is NumberPicker })
        assertTrue(screen(), shows("#title: \"Clear the items in the cart?\"") && shows("#negative_button: \"Cancel\""))
        app.run("click:Clear cart")
        assertTrue(screen(), app.settleUntil(5_000) { app.current.javaClass.simpleName != "MobileCartActivity" })
        assertTrue(screen(), app.settleUntil(3_000) { !shows("#cart_message") && !shows("#view_cart") })

        twoItemsInTheCart(app)
        // Both lines are laid out, one under the other.
        val rows = app.current.findViewById<androidx.recyclerview.widget.RecyclerView>(app.id("recycler_view"))
        assertEquals(2, rows.childCount)
        assertTrue(rows.getChildAt(1).top >= rows.getChildAt(0).bottom && rows.getChildAt(1).height > 0)
        // A tap on a line's details opens its line sheet and asks nothing of a removal.
        rows.getChildAt(0).findViewById<android.view.View>(app.id("item_details")).performClick()
        app.settle(1000)
        val lineSheets = fragments(app).filterIsInstance<item.ui.screen.RetailLineItemFragment>()
        assertTrue(screen(), lineSheets.size == 1 && !shows("Item delete warning"))
        lineSheets.single().dismiss()
        app.settle(1000)
        // The mug's row (the last): 3 typed in its quantity.
        app.run("type:quantity=3")
        assertTrue(screen(), app.settleUntil(3_000) { shows("#checkout_button: \"Charge: \$55.62\"") })

        // A code the server doesn't know is refused with its message; SAVE10 takes 10% off.
        app.run("click:more_actions_btn")
        app.settle(1000)
        app.run("click:Apply coupon")
        app.settle(1000)
        app.run("type:coupon=WRONG1")
        app.run("click:save")
        assertTrue(screen(), app.settleUntil(5_000) { shows("\"The coupon code \"WRONG1\" is not valid.\"") })
        app.run("click:OK")
        app.settle(500)
        val coupon = fragments(app).filterIsInstance<cart.ui.RetailCouponFragment>().single()
        coupon.binding!!.layout.coupon.apply { requestFocus(); setText("SAVE10") }
        coupon.binding!!.save.performClick()
        assertTrue(screen(), app.settleUntil(5_000) { shows("#checkout_button: \"Charge: \$50.06\"") })

        // Paid in cash, the sale is stored as the cart showed it.
        app.run("click:checkout_button")
        app.settle(1500)
        app.run("click:Cash")
        app.settle(1500)
        app.run("type:amount=60")
        app.settle(500)
        app.run("click:complete_sale")
        assertTrue(screen(), app.settleUntil(15_000) { invoices().size() == 1 })
        val sale = invoices()[0].asJsonObject
        val lines = sale.getAsJsonArray("line_items").map { it.asJsonObject }
        assertEquals(listOf("Espresso Beans 1kg" to 1.0, "Ceramic Mug" to 3.0), lines.map { it.get("name").asString to it.get("quantity").asDouble })
        assertEquals(50.06, sale.get("total").asDouble, 0.001)
        assertEquals("SAVE10", sale.get("coupon_code").asString)
    }

    /** Enters the beans and the mug by their codes on the item list and opens the cart. */
    private fun twoItemsInTheCart(app: AppDriver) {
        for (code in listOf("BEAN-1KG", "MUG-WHT")) app.enterCode(code)
        app.run("click:view_cart")
        app.settle(1500)
        assertEquals("MobileCartActivity", app.current.javaClass.simpleName)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#checkout_button: \"Charge: \$36.18\"") } })
    }

    private fun fragments(app: AppDriver): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all((app.current as FragmentActivity).supportFragmentManager)
    }

    private fun invoices() = JsonParser.parseString(stubGet("invoices")).asJsonObject.getAsJsonArray("invoices")
}
