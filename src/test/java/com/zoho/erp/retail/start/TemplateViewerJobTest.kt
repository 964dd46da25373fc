package com.zoho.erp.retail.start

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The templates row (hidden in this build) opened by its own click listener: the list shows the modules whose
 * templates the user may change, and an entry opens the viewer with that module's templates. A class of its own:
 * Compose's frame clock keeps the first test's Choreographer, so the viewer's frames (which this test lets come only
 * as the clock moves) reach it only in the JVM's first test.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateViewerJobTest {
    @Test
    fun templatesList() {
        val app = AppDriver()
        app.start()
        try {
            settingsSignIn(app)
            settingsFragment(app).binding!!.templates.performClick()
            // One entry a module the user may change the templates of (the seed's features have invoices only).
            assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) {
                app.current.javaClass.simpleName == "TemplatesActivity" && app.screen().any { it.contains("\"Invoices\"") }
            })
            assertFalse(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Estimates\"") })
            // An entry opens the module's templates in the viewer (the invoice one, not the custom modules'). Its
            // preview images wait for a draw to size them, which Robolectric doesn't do, so their spinners would ask
            // for frames for ever: frames come only as the clock moves.
            app.run("click:Invoices")
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            val viewer = app.settleUntil(15_000) {
                app.current.javaClass.simpleName == "ZITemplateViewerActivity" && app.screen().any { it.contains("\"Standard\"") }
            }
            assertTrue(app.current.toString() + "\n" + app.screen().joinToString("\n"), viewer)
            assertFalse(app.screen().joinToString("\n"), app.screen().any { it.contains("\"Token slip\"") })
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
            app.close()
        }
    }
}
