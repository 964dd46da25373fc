package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpHandleNonCardPaymentMethodConfirmationResponse
import com.stripe.cots.common.TtpClient
import com.stripe.transaction.NonCardPaymentMethodData

/**
 * Passes the non card payment method data to the ttp client to handle the
 * confirmation response.
 *
 * @return a handle non card payment method confirmation response aidl response
 */
internal suspend fun TtpClient.handleNonCardPaymentMethodConfirmationResponseAidlResponse(
    response: NonCardPaymentMethodData
): TtpHandleNonCardPaymentMethodConfirmationResponse {
    // The data is passed as given and the client's response returned directly; unlike surcharge
    // consent, no cached payment or UX configuration is involved.
    return handleNonCardPaymentMethodConfirmationResponse(response)
}
