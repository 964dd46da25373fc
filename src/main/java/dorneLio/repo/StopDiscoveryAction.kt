/*
 * Tears down a discovery run when invoked: it closes the event channel, cancels the job, then
 * stops both NSD listeners on the discovery's manager.
 */
package dorneLio.repo

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class StopDiscoveryAction(
  private val channel: Channel<DorneLioDiscovery.ServiceEvent>,
  private val job: Job,
  private val discovery: DorneLioDiscovery,
  private val discoveryListener: ServiceDiscoveryListener,
  private val secondDiscoveryListener: ServiceDiscoveryListener,
) : () -> Unit {

  override fun invoke() {
    channel.close()
    job.cancel()
    val manager = discovery.nsdManager
    // Each listener is stopped in its own try, so a listener that is not registered cannot keep
    // the other from being stopped.
    try {
      manager.stopServiceDiscovery(discoveryListener)
    } catch (_: IllegalArgumentException) {}
    try {
      manager.stopServiceDiscovery(secondDiscoveryListener)
    } catch (_: IllegalArgumentException) {}
  }
}
