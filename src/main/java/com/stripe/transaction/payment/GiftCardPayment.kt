/*
 * Describes a gift-card payment by setting only the inherited REST request source to a gift-card
 * method that carries the given card id.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod
import com.stripe.stripeterminal.external.models.PaymentMethodType

data class GiftCardPayment(private val giftCardId: String) :
  Payment() {

  init {
    restSource = RequestedPaymentMethod(
      type = PaymentMethodType.GIFT_CARD.typeName,
      gift_card = RequestedPaymentMethod.RequestedGiftCard(giftCardId)
    )
  }
}
