/*
 * Reports a simulated remote reader's offline request statistics, paired with the current network
 * status, to a listener. startListening launches one coroutine in the given scope that combines
 * both flows and forwards each result; stopListening cancels that coroutine and clears the
 * listener.
 */
package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineStatusDetailsListener
import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.internal.common.extensions.toProtoNetworkStatus
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class DefaultSimulatedRemoteReaderOfflineStatusDetailsRepository(
    private val scope: CoroutineScope,
    private val offlineRepository: OfflineRepository,
    private val networkStatusFlowProvider: Provider<Flow<NetworkStatus>>,
    internal val remoteOfflineStatusDetailsListener: OfflineStatusDetailsListener
) : SimulatedRemoteReaderOfflineStatusDetailsRepository {
    private var job: Job? = null
    override fun startListening() {
        job = scope.launch {
            // combine waits until both flows have emitted once, then re-emits whenever either
            // changes. The stats triple's second value goes first into OfflineStats and its first
            // value last.
            combine(
                offlineRepository.getSimulatedSposOfflineRequestStatsFlow(),
                networkStatusFlowProvider.get()
            ) { (firstCount, secondCount, countsByKey), networkStatus ->
                OfflineStats(
                    secondCount,
                    countsByKey,
                    firstCount
                ) to networkStatus.toProtoNetworkStatus()
            }.collect { (offlineStats, protoNetworkStatus) ->
                remoteOfflineStatusDetailsListener.onOfflineStatusChanged(
                    offlineStats,
                    protoNetworkStatus
                )
            }
        }
    }

    override fun stopListening() {
        // job is null if startListening never ran, so only the listener is cleared then.
        job?.cancel()
        remoteOfflineStatusDetailsListener.clear()
    }
}
