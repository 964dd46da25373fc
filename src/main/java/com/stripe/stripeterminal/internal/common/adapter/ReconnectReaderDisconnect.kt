package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.common.TtpClient

/**
 * Disconnects the reader through the ttp client as part of a reconnect.
 */
internal suspend fun TtpClient.reconnectReaderDisconnect() {
    // Same client call as the plain disconnect path; only the caller differs.
    disconnectReader()
}
