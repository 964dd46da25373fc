package com.zoho.erp.retail.start

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Offline prefetch: after the start signs in and "Sales" is picked, the home's sync (common.ui.StartSyncWork)
 * enqueues the app's prefetch worker (common.worker.RetailPrefetchWorker) on the real WorkManager that the start
 * initialises (androidx.startup), and it fills the local databases from the stand-in server (the seed's items);
 * a later refresh (the auto-refresh interval's, once the app is back in front) picks up a change made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PrefetchJobTest {
    @Test
    fun prefetchWorkerFillsTheLocalData() = withSeed({ mapFirstRegister(it) }) { app ->
        app.start()
        app.signInAndPrefetch()
        val wm = WorkManager.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
        val info = wm.getWorkInfosForUniqueWork("retail_prefetch_unique_work").get().single()
        assertEquals(info.outputData.toString(), WorkInfo.State.SUCCEEDED, info.state)

        // The local item store the Sales screen searches: the seed's five items (stubs/server/seed.json).
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        val names = localItems(ctx)
        assertEquals(names.joinToString("\n"), 5, names.size)
        for (item in listOf("Espresso Beans 1kg", "Ceramic Mug", "Gift Wrapping", "Burr Coffee Grinder", "Cold Brew Concentrate 500ml")) {
            assertTrue("$item fetched: $names", names.any { it.contains(item) })
        }

        // A later sync: the item is renamed on the server; the app, back in front, refreshes its offline data
        // after the auto-refresh interval (15 minutes when none is set) and picks the change up.
        val saved = stubPost("items/4600000000000402", "{\"name\":\"Ceramic Mug 350ml\"}")
        assertTrue(saved, saved.contains("Ceramic Mug 350ml"))
        app.leaveAndReturn()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        val synced = app.settleUntil(20_000) { localItems(ctx).any { it.contains("Ceramic Mug 350ml") } }
        assertTrue("the refresh stored the renamed item: ${localItems(ctx)}", synced)
    }
}

/** The rows of the local item store the Sales screen searches (retail_items), each as its columns joined by '|'. */
internal fun localItems(ctx: android.content.Context): List<String> =
    android.database.sqlite.SQLiteDatabase.openDatabase(ctx.getDatabasePath("ZInvoice.db").path, null, 0).use { db ->
        db.rawQuery("select * from retail_items", null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }
    }
