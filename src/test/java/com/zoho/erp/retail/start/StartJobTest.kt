package com.zoho.erp.retail.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (the README's start command, through [AppDriver]): the launcher opens the sign-in screen, the user
 * signs in through the sign-in stand-in, the organization list loads from the stand-in server, and the main
 * screen shows the home module with the seed's organization ("Corner Store", stubs/server/seed.json). Then the README's
 * start maps "Front Counter" from the module selection's Sales, and Back on the home leaves the app.
 * Screens are named, not imported, so the tests build while they are out of compiled-sources.txt.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @Test
    fun signInLoadsTheOrganizationAndShowsTheHome() {
        val app = AppDriver()
        app.start()
        try {
            assertEquals("com.zoho.invoice.launcher.GSFragmentActivity", app.current.javaClass.name)
            assertTrue(app.screen().joinToString("\n"), app.screen().any { it.contains("#login") })

            app.run("click:login")
            val home = app.settleUntil(20_000) {
                app.current.javaClass.name == "com.zoho.invoice.modules.mainNavigation.MainNavigationActivity" &&
                    app.screen().any { it.contains("#org_name: \"Corner Store\"") }
            }
            assertTrue("the home shows the organization; screen of ${app.current.javaClass.name}:\n" +
                app.screen().joinToString("\n"), home)
            // The README's start: Sales picked on the module selection, "Front Counter" mapped, the scanning mode
            // saved; the home's Back then leaves the app (its last screen finishes), the register list and the module
            // selection not coming back.
            app.run("click:Sales")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.screen().any { it.contains("\"Proceed\"") } })
            app.run("click:Front Counter")
            app.settle(1000)
            app.run("click:Proceed")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(20_000) { app.screen().any { it.contains("\"Manual\"") } })
            app.run("click:Manual")
            app.settle(300)
            app.run("click:Save")
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().any { it.contains("#register_name_text: \"Front Counter\"") } })
            // The scanning screen's close (its pop) runs on the next frame, before the user can press Back.
            app.settle(500)
            app.run("back")
            app.settle(500)
            assertTrue("the app left; screen of ${app.current.javaClass.name}:\n" + app.screen().joinToString("\n"), app.current.isFinishing)
        } finally {
            app.close()
        }
    }
}
