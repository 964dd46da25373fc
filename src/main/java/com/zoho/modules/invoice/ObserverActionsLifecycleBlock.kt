/*
 * Runs observeActionStates only while the activity is at least started, and restarts it each time
 * it starts again.
 */
package com.zoho.modules.invoice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun InvoiceMoreActionHandler.observeActionsWhileStarted() {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeActionStates()
    }
}
