package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpDiscoverReaderError
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.toProto

/**
 * Checks device compatibility and, if the device is compatible, discovers the
 * reader through the ttp client. An incompatible device yields a response
 * carrying the compatibility error.
 *
 * @return a discover readers aidl response
 */
internal suspend fun TtpClient.discoverReadersAidlResponse(): TtpDiscoverReaderResponse =
    checkDeviceCompatibility()?.let { ttpError ->
        TtpDiscoverReaderResponse(null, TtpDiscoverReaderError(ttpError.toProto()))
    } ?: run {
        // Reached only when checkDeviceCompatibility() returns null, so an incompatible device
        // never triggers reader discovery.
        discoverReader()
    }
