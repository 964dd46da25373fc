package com.zoho.erp.retail.start

import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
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
 * Offline prefetch: after the start signs in, the app's prefetch worker (common.worker.RetailPrefetchWorker)
 * runs through the real WorkManager that the start initialises (androidx.startup), enqueued as the sales
 * screen's sync enqueues it (common.ui.StartSyncWork: its unique work, online only), and fills the local
 * databases from the stand-in server (the seed's items); a later refresh (the
 * auto-refresh interval's, once the app is back in front) picks up a change made on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PrefetchJobTest {
    @Test
    fun prefetchWorkerFillsTheLocalData() {
        val app = AppDriver()
        app.start()
        try {
            app.run("click:login")
            assertTrue(app.settleUntil(20_000) { app.screen().any { it.contains("#org_name: \"Corner Store\"") } })
            val wm = WorkManager.getInstance(ApplicationProvider.getApplicationContext<android.app.Application>())
            val worker = Class.forName("common.worker.RetailPrefetchWorker").asSubclass(ListenableWorker::class.java)
            val request = OneTimeWorkRequest.Builder(worker)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag("retail_prefetch_worker_tag").build()
            wm.enqueueUniqueWork("retail_prefetch_unique_work", ExistingWorkPolicy.REPLACE, request)
            val done = app.settleUntil(30_000) { wm.getWorkInfoById(request.id).get()?.state?.isFinished == true }
            val info = wm.getWorkInfoById(request.id).get()
            assertTrue("the prefetch finished: $info", done)
            assertEquals(info?.outputData.toString(), WorkInfo.State.SUCCEEDED, info?.state)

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
        } finally {
            app.close()
        }
    }
}

/** The rows of the local item store the Sales screen searches (retail_items), each as its columns joined by '|'. */
internal fun localItems(ctx: android.content.Context): List<String> =
    android.database.sqlite.SQLiteDatabase.openDatabase(ctx.getDatabasePath("ZInvoice.db").path, null, 0).use { db ->
        db.rawQuery("select * from retail_items", null).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }
    }
