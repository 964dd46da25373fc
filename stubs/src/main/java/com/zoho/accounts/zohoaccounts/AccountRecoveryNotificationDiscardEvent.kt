// Stand-in for the sign-in SDK: the event that an account-recovery notification was discarded, on
// which an open challenge dialog closes.
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object AccountRecoveryNotificationDiscardEvent {
    private val discarded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = discarded

    /** Reports that the notification was discarded. */
    fun post() {
        discarded.tryEmit(Unit)
    }
}
