/*
 * Turns raw keyed card fields into two inherited sources. The SDK-side source is a card with a
 * masked number, keyed entry and a joined expiry. The REST source is a card request that carries
 * the full number and expiry.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.proto.model.sdk.CardEntryMethod
import com.stripe.proto.model.sdk.CardPaymentMethod
import com.stripe.proto.model.sdk.PaymentMethod

data class SimulatedMotoPayment(
  val cardNumber: String,
  val expMonth: String,
  val expYear: String,
  val cvc: String?
) : Payment() {

  init {
    sdkSource = PaymentMethod(
      card = CardPaymentMethod(
        // Only the last four digits of the card number are kept on the SDK-side card.
        masked_number = "************" + cardNumber.takeLast(4),
        expiry_mm_yy = expMonth + expYear,
        entry_method = CardEntryMethod.KEYED
      )
    )
    val cardBuilder = RequestedPaymentMethod.RequestedCard.Builder()
      .number(cardNumber)
      .exp_month(expMonth)
      .exp_year(expYear)
    // The CVC goes only on the REST card and is skipped when null; the SDK-side card never carries
    // it.
    if (cvc != null) {
      cardBuilder.cvc(cvc)
    }
    restSource = RequestedPaymentMethod.Builder()
      .type("card")
      .card(cardBuilder.build())
      .build()
  }
}
