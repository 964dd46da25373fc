package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineIpReaderStore
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isAndroidDevice

// Android readers found offline, optionally limited to a single location.
internal val OfflineRepository.ipReaderStore: OfflineIpReaderStore
    get() = OfflineIpReaderStore { locationId ->
        discoverOfflineReaderList().filter { reader ->
            reader.deviceType.isAndroidDevice() && (locationId == null || locationId == reader.location?.id)
        }
    }
