package com.zoho.erp.retail.start

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The sale's screens show what their code shows, through the start: an item row shows its name,
 * rate and Add, and its quantity stepper only once the item is in the sale (the adapter's `container` toggle); the
 * phone's cart row shows the line's quantity with its stepper and none of the other screens' quantity fields; its
 * customer card shows the picker's label, not the selected customer's views; with the register open it shows no
 * "Open register"; checkout's other payment methods list each tender by its name, without a terminal's details. First
 * the settings rows lie under a toolbar of its own height, with no back button; the sales history list shows its empty
 * state on the screen, its title in words, under its own toolbar, covering the home it is added over, none of its action
 * buttons, and back leaves it without a loading dialog. The sale's search field, rows and cart bar lie on the screen.
 * Also: the home hides the register's Open/Close label that only a register-less organization
 * drives; settings' toolbar keeps its title fields in its bar and hides the tax settings' spinner; the list's own empty row and more filters stay
 * hidden; checkout covers the cart and names its other-tenders row; the tenders sheet's header shows Close.
 * Also, cash management opens from the sale, its Cash in on the screen; the cart line shows its amount; the customer card's details toggle
 * shows only with a customer, and shows and hides the details with its label.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ScreenLayoutsJobTest {
    @Test
    fun itemRowAndCartRowShowOnlyWhatTheirCodeShows() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.signInAndPrefetch()
        // The home with registers on: the register's Open/Close label is driven only without them, so it doesn't show.
        val homeOpen = app.current.window.decorView.findViewById<View>(app.id("open_register_button"))
        assertTrue(layoutsPlace(homeOpen), !homeOpen.isShown)
        // Settings: the shared toolbar takes only its own height, so the rows under it lie on the screen, and it shows
        // no back button (only the sales history details show it).
        app.run("click:settings")
        app.settle(2000)
        val printer = app.current.window.decorView.findViewById<View>(app.id("printer"))
        assertTrue(layoutsPlace(printer) + "\n" + app.screen().joinToString("\n"),
            layoutsOnScreen(printer) && app.screen().none { it.contains("#back_button") })
        // The toolbar's title fields sit in its bar, not in rows of their own; the tax settings' spinner doesn't show.
        val titleBar = app.current.window.decorView.findViewById<View>(app.id("toolbar_title"))
        val barRoot = generateSequence(titleBar) { it.parent as? View }.first { it.id == app.id("toolbar") && it is android.widget.LinearLayout }
        assertTrue(layoutsPlace(titleBar) + " in ${barRoot.height}", barRoot.height <= (titleBar.parent.parent as View).height &&
            !app.current.window.decorView.findViewById<View>(app.id("sp_select_tax_type")).isShown)
        app.run("back")
        app.settle(1000)
        // The sales history list: none of the list's action buttons its code hides here; back leaves the list, with no
        // loading dialog left behind.
        app.run("click:Sales history")
        app.settle(2000)
        val history = app.screen()
        // The list's empty state lies on the screen, not under the list's dividers and refresh layouts.
        val emptyTitle = app.current.window.decorView.findViewById<View>(app.id("title_text"))
        assertTrue(layoutsPlace(emptyTitle), layoutsOnScreen(emptyTitle))
        // The list is added over the home in their one container: it fills the container with a background of its own,
        // so the home is not drawn through it, and its toolbar comes first, above the empty state.
        var listRoot: View = emptyTitle
        while (listRoot.parent is View && (listRoot.parent as View).id != app.id("container")) listRoot = listRoot.parent as View
        val listBar = listOf("toolbar_layout", "toolbar_binding").map { listRoot.findViewById<View>(app.id(it)) }.first { it.isShown && it.height > 0 }
        val (barAt, titleAt) = listOf(listBar, emptyTitle).map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        assertTrue(layoutsPlace(listBar) + ", list ${listRoot.height} of ${(listRoot.parent as View).height}",
            listRoot.background != null && listRoot.height == (listRoot.parent as View).height && layoutsOnScreen(listBar) && barAt < titleAt)
        // The empty state (given the list's height by its code) comes last, so none of the list's other parts lies below it.
        val listGroup = listRoot as android.view.ViewGroup
        val belowList = (0 until listGroup.childCount).map { listGroup.getChildAt(it) }.filter { it.isShown && it.height > 0 && it.bottom > listGroup.height && it.id != app.id("empty_state") }
        assertTrue(belowList.joinToString { layoutsPlace(it) } + " below ${listGroup.height}", belowList.isEmpty())
        app.run("back")
        app.settle(1000)
        // The list's own empty row and the invoice app's more filters don't show here.
        assertTrue(history.joinToString("\n"), listOf("empty_layout", "more_filters").none { listRoot.findViewById<View>(app.id(it)).isShown })
        val buttons = listOf("#voice_command_button", "#create_button", "#loading_view", "#load_more_view", "#back_button")
        assertTrue(history.joinToString("\n") + "\n-- after back:\n" + app.screen().joinToString("\n"),
            history.any { it.contains("#toolbar_title: \"Sales history\"") } && history.any { it.contains("#title_text: \"New invoice\"") } && history.none { line -> buttons.any { line.contains(it) } } &&
                app.screen().none { it.contains("#loading_text") || it.contains("#toolbar_title: \"Sales history\"") })
        app.run("click:Sales")
        app.settle(2000)
        app.run("click:open_register_button")
        app.settle(2000)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("\"Ceramic Mug\"") } })
        // Cash management opened from the sale with its register open (the sale's item rows hold views named
        // details_container too): the list opens in place of the sale; Sales brings the sale back.
        app.run("click:Cash management")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#toolbar_title: \"Cash management\"") } })
        // Its filter tabs take their own height (their indicators and divider are sized), so Cash in lies on the screen.
        val cashIn = app.current.window.decorView.findViewById<View>(app.id("cash_in"))
        assertTrue(layoutsPlace(cashIn), app.settleUntil(3_000) { layoutsOnScreen(cashIn) })
        app.run("click:Sales")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(8_000) { app.screen().any { it.contains("\"Ceramic Mug\"") } })

        val stepper = listOf("quantity_input", "increase_button", "decrease_button")
        val neverShown = listOf("ip_edit_text", "et_quantity", "quantity_edit_text", "quantity_field", "price_input", "price_text", "details_container")
        // The sale's search field and the item's Add lie on the screen, under the toolbar.
        val search = app.current.window.decorView.findViewById<View>(app.id("search_text"))
        val add = app.row("Ceramic Mug").findViewById<View>(app.id("add_btn"))
        assertTrue(layoutsPlace(search) + " " + layoutsPlace(add), layoutsOnScreen(search) && layoutsOnScreen(add))
        val before = layoutsShownIds(app.row("Ceramic Mug"))
        assertTrue("the row before Add: $before", "add_btn" in before && (stepper + neverShown).none { it in before })

        // Add puts the item in the sale: the row's stepper takes the place of Add.
        app.clickUp(app.row("Ceramic Mug").findViewById(app.id("add_btn")))
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(3_000) { app.screen().any { it.contains("#quantity_input: [1]") } })
        val after = layoutsShownIds(app.row("Ceramic Mug"))
        assertTrue("the row after Add: $after", "add_btn" !in after && stepper.all { it in after } && neverShown.none { it in after })

        val bar = app.current.window.decorView.findViewById<View>(app.id("view_cart"))
        assertTrue(layoutsPlace(bar), app.settleUntil(3_000) { layoutsOnScreen(bar) })

        // The phone's cart: the line's quantity and its stepper, nothing of the scan or denomination screens.
        app.run("click:view_cart")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("#checkout_button") } })
        val cart = app.screen()
        assertTrue(cart.joinToString("\n"), cart.any { it.contains("#item_name: \"Ceramic Mug\"") } && cart.any { it.contains("#quantity: [1]") })
        val others = listOf("#tv_qty", "#quantity_edt", "#quantity_input", "#serial_numbers", "#secondary_quantity_button", "#ip_edit_text", "#price_input")
        assertTrue(cart.joinToString("\n"), cart.none { line -> others.any { line.contains(it) } })
        // The register is open: the cart's register header hides its open button with its label.
        assertTrue(cart.joinToString("\n"), cart.none { it.contains("\"Open register\"") })
        // No customer on the sale yet: the customer card offers the picker, and no customer's clear button.
        assertTrue(cart.joinToString("\n"), cart.any { it.contains("#empty_state: \"Select customer\"") } && cart.none { it.contains("#clear_customer") })
        // The line's amount, as the sale works it out; the customer details' toggle only with a customer.
        assertTrue(cart.joinToString("\n"), cart.any { it.contains("#amount: \"\$9.00\"") } && cart.none { it.contains("#toggle_text") })
        // A customer picked: the card's toggle shows the details under it and hides them again.
        app.run("click:select_customer")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#customer_name: \"Ravi Kumar\"") } })
        app.run("click:Ravi Kumar")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#toggle_text: \"View customer details\"") } })
        // The card's details_layout (the home has one of its own): the child of the toggle's nearest ancestor that holds it.
        val details = generateSequence(app.current.window.decorView.findViewById<View>(app.id("toggle_text"))) { it.parent as? View }
            .mapNotNull { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).firstOrNull { c -> c.id == app.id("details_layout") } } }.first()
        app.run("click:toggle_text")
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#toggle_text: \"Hide customer details\"") } && details.isShown)
        app.run("click:toggle_text")
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#toggle_text: \"View customer details\"") } && !details.isShown)

        // Checkout's other payment methods: each tender row shows its name, not a terminal's details.
        app.run("click:checkout_button")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(15_000) { app.screen().any { it.contains("\"Card (manual)\"") } })
        // Checkout covers the cart it is added over, and its row for the other tenders says what it opens.
        val checkout = generateSequence(app.current.window.decorView.findViewById<View>(app.id("other_payment_methods"))) { it.parent as? View }
            .first { (it.parent as? View)?.id == app.id("container") }
        assertTrue(app.screen().joinToString("\n"), checkout.background != null &&
            app.screen().any { it.contains("#other_payment_methods: \"Other payment methods\"") })
        app.run("click:other_payment_methods")
        app.settle(1000)
        // The sheet's header: its title and a Close button in one row.
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#close_button: \"Close\"") })
        val list = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(app.id("payment_methods_list"))
        val rows = (0 until list.childCount).map { layoutsShownIds(list.getChildAt(it)) }
        val terminal = listOf("terminal_details_layout", "device_name", "terminal_tender_name", "terminal_id")
        assertTrue("the tender rows: $rows", rows.isNotEmpty() && rows.all { "tender_name" in it && terminal.none { id -> id in it } })
        assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#tender_name: \"Bank Transfer\"") })
    }
}

/** The id names of [root] and the views under it that show (a hidden view's subtree left out). */
internal fun layoutsShownIds(root: View): Set<String> {
    if (root.visibility != View.VISIBLE) return emptySet()
    val own = if (root.id != View.NO_ID) setOf(root.resources.getResourceEntryName(root.id)) else emptySet()
    val group = root as? android.view.ViewGroup ?: return own
    return own + (0 until group.childCount).flatMap { layoutsShownIds(group.getChildAt(it)) }
}

/** Whether [v] shows and lies whole, with a height, inside its window. */
internal fun layoutsOnScreen(v: View): Boolean {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    return v.isShown && v.height > 0 && at[1] >= 0 && at[1] + v.height <= v.rootView.height
}

/** Where [v] lies, for a failure's message. */
internal fun layoutsPlace(v: View): String {
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    return "${v.resources.getResourceEntryName(v.id)} at ${at[1]}+${v.height} of ${v.rootView.height}, shown ${v.isShown}"
}
