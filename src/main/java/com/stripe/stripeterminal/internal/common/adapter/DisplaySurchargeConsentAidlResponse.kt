package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpDisplaySurchargeConsentResponse
import com.stripe.cots.common.TtpClient
import com.stripe.currency.Amount

/**
 * Displays the surcharge consent through the ttp client, using the cached
 * payment amount and the stored tap to pay UX configuration, if any.
 *
 * @return a display surcharge consent aidl response
 */
internal suspend fun TtpClient.displaySurchargeConsentAidlResponse(
    cached: TtpAdapter.CachedPayment,
    amountSurcharge: Amount,
    surchargeConsentNotice: String
): TtpDisplaySurchargeConsentResponse = displaySurchargeConsent(
    cached.amount,
    amountSurcharge,
    surchargeConsentNotice,
    TapToPayUxConfigurationRepository.uxConfig?.toProto()
)
