package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.common.TtpClient

/**
 * Calls the ttp client to handle the disconnect logic.
 */
internal suspend fun TtpClient.disconnectReaderAidlCall() {
    // Identical to the reconnect disconnect; both delegate to disconnectReader().
    disconnectReader()
}
