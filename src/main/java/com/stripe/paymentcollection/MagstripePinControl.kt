/*
 * Decides whether a magstripe read needs PIN entry, from three flags fixed at construction. A
 * missing authority or a read that is not a success never requires a PIN. Equality, hashing and
 * toString cover all three flags.
 */
package com.stripe.paymentcollection

import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.magstripe.MagStripeReadResult
import com.stripe.hardware.magstripe.MagStripeReadSuccess
import com.stripe.misc.CardBrand

class MagstripePinControl internal constructor(
    private val promptPinEntryForServiceCode: Boolean = false,
    private val forceMagstripePin: Boolean = false,
    private val cupMagstripePinEnabled: Boolean = false,
) {
    fun requiresMagstripePin(
        result: MagStripeReadResult?,
        authority: MagStripePaymentCollectionAuthority?
    ) = if (authority == null || result !is MagStripeReadSuccess) false else {
        // The brand comes from the masked PAN of the read.
        val isUnionPay = CardBrand.fromPan(result.maskedPan) == CardBrand.UNIONPAY
        // The force flag wins outright; otherwise the card must report needMagStripePin and either
        // the service-code flag or UnionPay with the CUP flag must be on. Example:
        // needMagStripePin true and only cupMagstripePinEnabled set gives true for UnionPay and
        // false for other brands.
        forceMagstripePin ||
            (result.needMagStripePin && promptPinEntryForServiceCode) ||
            (result.needMagStripePin && isUnionPay && cupMagstripePinEnabled)
    }

    /**
     * Two instances are equal when all three flags match, the same fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagstripePinControl) return false
        if (promptPinEntryForServiceCode != other.promptPinEntryForServiceCode) return false
        if (forceMagstripePin != other.forceMagstripePin) return false
        return cupMagstripePinEnabled == other.cupMagstripePinEnabled
    }

    override fun hashCode(): Int {
        var result = promptPinEntryForServiceCode.hashCode()
        result = result * 31 + forceMagstripePin.hashCode()
        result = result * 31 + cupMagstripePinEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "MagstripePinControl(promptPinEntryForServiceCode=$promptPinEntryForServiceCode, " +
            "forceMagstripePin=$forceMagstripePin, cupMagstripePinEnabled=$cupMagstripePinEnabled)"
}
