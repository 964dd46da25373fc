package com.zoho.erp.retail.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the home, "Sales" opens the retail item list: its layout binds (the toolbar and the open-register
 * button are the included layouts their bindings bind, the root is the type the fragment casts it to), so the
 * user sees the "Sales" title, the search field and the "Open register" button.
 */
@RunWith(RobolectricTestRunner::class)
class SalesScreenJobTest {
    @Test
    fun salesOpensTheItemListWithItsToolbarAndRegisterButton() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Sales\"") } })

            app.run("click:Sales")
            val shown = app.settleUntil(10_000) {
                val s = app.screen()
                s.any { it.contains("#title: \"Sales\"") } &&
                    s.any { it.contains("#open_register_label: \"Open register\"") } &&
                    s.any { it.contains("#search_text") }
            }
            assertTrue("the item list shows; screen of ${app.current.javaClass.name}:\n" +
                app.screen().joinToString("\n"), shown)
        } finally {
            app.close()
        }
    }
}
