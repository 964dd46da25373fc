package com.zoho.erp.retail.start

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * "Sales" picked on the module selection (the organization has a retail custom module, so the home offers it):
 * the home finds this device's register on the server, runs the offline prefetch itself,
 * which fills the local item store with the seed's items, and asks once for the scanning mode; then the home's
 * Sales opens the retail item list: its layout binds (the toolbar and the open-register button are the included
 * layouts their bindings bind), so the user sees the "Sales" title, the search field, the "Open register" button
 * and the items; the button opens the register and goes.
 */
@RunWith(RobolectricTestRunner::class)
class SalesScreenJobTest {
    @Test
    fun salesOpensTheItemListWithItsToolbarAndRegisterButton() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.signInAndPrefetch()
        val wm = WorkManager.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfosForUniqueWork("retail_prefetch_unique_work").get().single().state)
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(10_000) { app.screen().any { it.contains("#register_name_text: \"Front Counter\"") } })

        app.run("click:Sales")
        val shown = app.settleUntil(10_000) {
            val s = app.screen()
            s.any { it.contains("#title: \"Sales\"") } &&
                s.any { it.contains("#open_register_label: \"Open register\"") } &&
                s.any { it.contains("#search_text") } && s.any { it.contains("\"Ceramic Mug\"") }
        }
        assertTrue("the item list shows; screen of ${app.current.javaClass.name}:\n" +
            app.screen().joinToString("\n"), shown)
        // Opening the register there hides its button (the list hears the register's events).
        app.run("click:open_register_button")
        assertTrue(app.screen().joinToString("\n"), app.settleUntil(5_000) { app.screen().none { it.contains("#open_register_label") } })
    }
}
