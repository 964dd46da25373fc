/*
 * Broadcasts refresh signals to collectors of events. emitRefresh never suspends, so a signal is
 * lost if nobody collects or the one-slot buffer is full.
 */
package com.zoho.invoice.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object RefreshEvents {
    val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    fun emitRefresh() {
        mutableEvents.tryEmit(Unit)
    }
}
