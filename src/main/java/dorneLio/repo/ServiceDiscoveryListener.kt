/*
 * Relays NSD discovery callbacks into a shared channel as ServiceEvents tagged with this
 * listener's tls flag, with removed false for found services and true for lost ones. Start and
 * stop callbacks, including failures, are ignored.
 */
package dorneLio.repo

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.Channel

class ServiceDiscoveryListener(
  private val channel: Channel<DorneLioDiscovery.ServiceEvent>,
  private val tls: Boolean,
) : NsdManager.DiscoveryListener {

  override fun onDiscoveryStarted(serviceType: String) {}

  override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {}

  override fun onDiscoveryStopped(serviceType: String) {}

  override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}

  override fun onServiceFound(serviceInfo: NsdServiceInfo) {
    // trySend never suspends the NSD callback thread; if the channel is closed or full, the event
    // is dropped silently.
    channel.trySend(DorneLioDiscovery.ServiceEvent(serviceInfo, tls, removed = false))
  }

  override fun onServiceLost(serviceInfo: NsdServiceInfo) {
    channel.trySend(DorneLioDiscovery.ServiceEvent(serviceInfo, tls, removed = true))
  }
}
