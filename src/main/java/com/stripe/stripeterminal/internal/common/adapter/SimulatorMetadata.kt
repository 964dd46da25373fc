/*
 * Describes whether simulated readers are available: either the NotSupported singleton, or a
 * Supported value carrying the discovery timeout, the device types to simulate, the scanning flag,
 * the timeout error code with its message, and a discovery filter.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.DiscoveryFilter
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import kotlin.time.Duration

internal sealed interface SimulatorMetadata {
    data object NotSupported : SimulatorMetadata

    /**
     * The discoveryFilter parameter defaults to DiscoveryFilter.None when a caller omits it.
     */
    data class Supported(
        val discoveryTimeout: Duration,
        val simulatedDeviceTypes: List<DeviceType>,
        val discoveryByScanning: Boolean,
        val timeoutErrorDetails: Pair<TerminalErrorCode, String>,
        val discoveryFilter: DiscoveryFilter = DiscoveryFilter.None,
    ) : SimulatorMetadata {
        /**
         * An empty device list makes require throw IllegalArgumentException, so every Supported
         * instance holds at least one device type.
         */
        init {
            require(simulatedDeviceTypes.isNotEmpty()) {
                "simulatedDeviceTypes must not be empty for a supported configuration."
            }
        }
    }
}
