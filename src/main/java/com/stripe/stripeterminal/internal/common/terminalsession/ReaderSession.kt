package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.TerminalStatusManager

/**
 * An interface representing a session with a [Reader].
 */
internal interface ReaderSession {

    /**
     * The status manager that handles this session's reader status.
     */
    val statusManager: TerminalStatusManager

    /**
     * Disconnects the reader in an emergency.
     *
     * @param disconnectReason the reason for the disconnection
     * @param doFinally a callback invoked after the operation completes. By default it reports
     * [disconnectReason] to the status manager according to the current connection status.
     */
    fun emergencyDisconnectReader(
        disconnectReason: DisconnectReason,
        doFinally: () -> Unit = {
            when (statusManager.connectionStatus) {
                // With no reader connected or connecting there is nothing to report, so the
                // default does nothing.
                ConnectionStatus.DISCOVERING, ConnectionStatus.NOT_CONNECTED -> {
                    // No reader connection to report on.
                }
                // A reader still connecting is reported as a failed connection attempt rather than
                // a disconnect.
                ConnectionStatus.CONNECTING -> statusManager.reportReaderConnectFailed(
                    disconnectReason
                )
                // Only an established connection is reported as a disconnect.
                ConnectionStatus.CONNECTED -> statusManager.reportReaderDisconnected(
                    disconnectReason
                )
                // A reconnection in progress is reported as a failed reconnect instead.
                ConnectionStatus.RECONNECTING -> statusManager.reportReaderReconnectFailed(
                    disconnectReason
                )
            }
        }
    )

    /**
     * Synchronize the state of a [ReaderSession] with reader offline mode simulation.
     */
    @Throws(TerminalException::class)
    fun synchronizeSimulatedOfflineMode(connectedReader: Reader)

    /**
     * Handles MPOS device updates for the [connectedReader].
     */
    @Throws(TerminalException::class)
    fun handleMposDeviceUpdates(connectedReader: Reader)
}
