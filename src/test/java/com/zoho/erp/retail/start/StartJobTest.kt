package com.zoho.erp.retail.start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (the README's start command, through [AppDriver]): the launcher opens the sign-in screen, the user
 * signs in through the sign-in stand-in, the organization list loads from the stand-in server, and the main
 * screen shows the home module with the seed's organization ("Corner Store", stubs/server/seed.json).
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
        } finally {
            app.close()
        }
    }
}
