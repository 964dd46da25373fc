/*
 * Result of an RSSI read: either the integer value read or a failure reason string.
 */
package com.stripe.core.bbpos.hardware

sealed class RssiReadResult {
    data class Success(val rssi: Int) : RssiReadResult()

    data class Failed(val reason: String) : RssiReadResult()
}
