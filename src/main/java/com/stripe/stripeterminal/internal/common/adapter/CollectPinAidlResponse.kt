package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpCollectPinResponse
import com.stripe.cots.common.TtpClient

/**
 * Collects a PIN through the ttp client for the amount of the cached payment.
 *
 * @return a collect pin aidl response
 */
internal suspend fun TtpClient.collectPinAidlResponse(
    cached: TtpAdapter.CachedPayment,
): TtpCollectPinResponse = collectPin(cached.amount)
