/*
 * Gift card swipe result holding encrypted track data, KSN and the tipping end state, with the
 * first two hidden in toString.
 */
package com.stripe.paymentcollection

import com.stripe.paymentcollection.tipping.TippingState

data class GiftCardSwipeResult(
    val encryptedTrackData: String,
    val ksn: String,
    val tipResult: TippingState.EndState,
) : PaymentCollectionResult() {
    // Track data and KSN are redacted.
    override fun toString(): String =
        "GiftCardSwipeResult(encryptedTrackData=\u2588\u2588, ksn=\u2588\u2588, tipResult=$tipResult)"
}
