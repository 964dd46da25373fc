package com.zoho.erp.retail.start

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * POS items, through the start: sign in, pick "Sales" on the home, and the sale's item list
 * opens (title "Sales", search field, barcode scan icon); a search by name runs against the local item store.
 * The item rows come from the local store that the offline prefetch fills (part jsync).
 */
@RunWith(RobolectricTestRunner::class)
class ItemsJobTest {
    @Test
    fun salesOpensTheItemListAndSearchesByName() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.signInAndPrefetch()
        app.run("click:Sales")
        val list = app.settleUntil(5_000) {
            app.screen().let { s -> s.any { it.contains("#title: \"Sales\"") } && s.any { it.contains("#search_text") } }
        }
        assertTrue("the item list opens; screen:\n" + app.screen().joinToString("\n"), list)
        assertTrue(app.screen().any { it.contains("#barcode_icon") })

        // A search by name (typed, then the keyboard's search key) for an item the store doesn't hold:
        // the list says so, naming the search.
        app.run("type:search_text=Teapot")
        val field = app.current.findViewById<EditText>(app.current.resources.getIdentifier("search_text", "id", app.current.packageName))
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val none = app.settleUntil(5_000) { app.screen().any { it.contains("#empty_text: \"No search result: Teapot\"") } }
        assertTrue("the search names what found nothing; screen:\n" + app.screen().joinToString("\n"), none)
    }
}
