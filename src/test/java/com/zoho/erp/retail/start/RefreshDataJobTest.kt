package com.zoho.erp.retail.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings' "Refresh data" through the start: once the offline prefetch has filled the local item store, the
 * row asks for confirmation and "Yes" enters the organization again (the getting-started screen's switch to
 * it, as a data refresh), which empties the local store and clears the prefetch's done marker, so the next sync
 * fetches everything again; the home comes back.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshDataJobTest {
    @Test
    fun refreshDataClearsTheOfflineData() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.signInAndPrefetch()
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        val servicePrefs = ctx.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        assertEquals(5, localItems(ctx).size)
        assertTrue(servicePrefs.getBoolean("is_retail_prefetch_done_for_current_scope", false))

        app.run("click:settings")
        app.settle(1000)
        app.run("click:refresh_data_settings")
        assertTrue(app.settleUntil(15_000) { app.screen().any { it.contains("#alertTitle: \"Refresh data\"") } })
        app.run("click:Yes")
        assertTrue(app.settleUntil(20_000) { localItems(ctx).size == 0 })
        assertFalse(servicePrefs.getBoolean("is_retail_prefetch_done_for_current_scope", false))
        assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#module_name: \"Tokens\"") } })
        assertEquals("MainNavigationActivity", app.current.javaClass.simpleName)
        assertTrue(app.current.intent.getBooleanExtra("is_retail_data_refresh", false))
    }

}
