/*
 * Carries the result of a gift card operation: the card id, an optional balance and an optional
 * onBehalfOf account. Equality and hashing use all three fields.
 */
package com.stripe.stripeterminal.internal.models

import com.stripe.currency.Amount

public class GiftCardOperationData(
  public val giftCardId: String,
  public val balance: Amount?,
  public val onBehalfOf: String? = null,
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GiftCardOperationData) return false

    if (giftCardId != other.giftCardId) return false

    if (balance != other.balance) return false

    if (onBehalfOf != other.onBehalfOf) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + giftCardId.hashCode()
    // A null balance or onBehalfOf adds 0, which agrees with equals, where two nulls compare
    // equal.
    result = 31 * result + (balance?.hashCode() ?: 0)
    result = 31 * result + (onBehalfOf?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "GiftCardOperationData(giftCardId=$giftCardId, balance=$balance, onBehalfOf=$onBehalfOf)"
  }
}
