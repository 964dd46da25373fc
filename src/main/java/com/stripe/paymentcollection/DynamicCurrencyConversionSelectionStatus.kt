/*
 * Sealed status of dynamic currency conversion selection: not requested, requested, or a made
 * choice.
 */
package com.stripe.paymentcollection

internal sealed class DynamicCurrencyConversionSelectionStatus {
    data object NotRequested : DynamicCurrencyConversionSelectionStatus()

    data object Requested : DynamicCurrencyConversionSelectionStatus()

    data class DynamicCurrencyConversionSelected(
        val selected: Boolean,
    ) : DynamicCurrencyConversionSelectionStatus()
}
