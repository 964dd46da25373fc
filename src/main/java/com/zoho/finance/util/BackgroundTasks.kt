package com.zoho.finance.util

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fire-and-forget work off the main thread (preference writes, database updates). A failure is
 * logged and does not affect other tasks.
 */
object BackgroundTasks {

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("BackgroundTasks", "Background task failed", e) }
    )

    @JvmStatic
    fun runInBackground(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

/** Runs [block] on [BackgroundTasks]' IO scope. */
fun runInBackground(block: suspend CoroutineScope.() -> Unit): Job = BackgroundTasks.runInBackground(block)
