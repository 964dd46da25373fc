package com.zoho.invoice.ui.voiceInput

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.update

/**
 * NetworkCallback that records connectivity changes in the manager's
 * state.
 *
 * When a network becomes available, also restarts the model prefetch if
 * the download is in the error state and no download job is running.
 */
internal class NetworkStateCallback(
    private val manager: VoicePoweredFeatureManager,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        manager.uiState.update { it.copy(wifiConnected = true) }
        // Re-prefetch if the download stopped in the error state.
        if (manager.uiState.value.download is VoiceInputState.DownloadErrorState) {
            // A null job counts as idle, so a prefetch starts both when none was ever launched and
            // when the last one has finished.
            val isDownloading = manager.downloadJob?.isActive == true
            if (!isDownloading) {
                manager.startModelPrefetch()
            }
        }
    }

    override fun onLost(network: Network) {
        // Set on any lost network; only a later onAvailable sets it true again.
        manager.uiState.update { it.copy(wifiConnected = false) }
    }
}
