package com.zoho.finance.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SettingsGroupContent {
    /**
     * Runs the given action in a background thread (using the IO Dispatcher).
     *
     * @param action the code to execute in the background.
     */
    @JvmStatic
    fun runInBackground(action: suspend () -> Unit) {
        // Each call creates a fresh scope, so callers cannot cancel the job. An exception thrown
        // by action is not caught here.
        CoroutineScope(Dispatchers.IO).launch {
            action()
        }
    }
}
