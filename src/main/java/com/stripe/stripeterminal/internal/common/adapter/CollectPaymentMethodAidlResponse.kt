package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpCollectPaymentMethodResponse
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.TtpCollectionParameters

/**
 * Collects a payment method through the ttp client with the given parameters.
 *
 * @return a collect payment method aidl response
 */
internal suspend fun TtpClient.collectPaymentMethodAidlResponse(
    parameters: TtpCollectionParameters,
): TtpCollectPaymentMethodResponse? {
    // Parameters are passed as given, and the client's response is returned without any mapping.
    return collectPaymentMethod(parameters)
}
