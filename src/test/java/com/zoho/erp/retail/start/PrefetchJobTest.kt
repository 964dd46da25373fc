package com.zoho.erp.retail.start

import androidx.test.core.app.ApplicationProvider
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Offline prefetch: after the start signs in, the app's prefetch worker (common.worker.RetailPrefetchWorker)
 * runs through the real WorkManager that the start initialises (androidx.startup), enqueued as the sales
 * screen's sync enqueues it (common.ui.StartSyncWork: its unique work, online only), and fills the local
 * databases from the stand-in server (the seed's items).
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
            val names = android.database.sqlite.SQLiteDatabase.openDatabase(ctx.getDatabasePath("ZInvoice.db").path, null, 0).use { db ->
                db.rawQuery("select * from retail_items", null).use { c ->
                    generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
                }
            }
            assertEquals(names.joinToString("\n"), 5, names.size)
            for (item in listOf("Espresso Beans 1kg", "Ceramic Mug", "Gift Wrapping", "Burr Coffee Grinder", "Cold Brew Concentrate 500ml")) {
                assertTrue("$item fetched: $names", names.any { it.contains(item) })
            }
        } finally {
            app.close()
        }
    }
}
